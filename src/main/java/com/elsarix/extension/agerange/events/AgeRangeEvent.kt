/*
 * Defines the two event type names and builds the JSON string payloads sent with them. Both
 * formatters wrap the request identifier, one with an error object holding code and message, the
 * other with a result object.
 */
package com.elsarix.extension.agerange.events

import org.json.JSONObject

class AgeRangeEvent
{
    companion object
    {
        public const val REQUESTAGERANGE_SUCCESS : String = "requestagerange_success"
        public const val REQUESTAGERANGE_ERROR : String = "requestagerange_error"


        fun formatForErrorEvent(identifier:String, code:Int, message:String) : String
        {
            try
            {
                val error = JSONObject()
                error.putOpt("code", code)
                error.putOpt("message", message)

                val event = JSONObject()
                event.putOpt("identifier", identifier)
                event.putOpt("error", error)

                return event.toString()
            }
            catch (e : Exception)
            {
            }
            // Reached only if building the JSON throws, and the identifier is then lost as well.
            return "{}"
        }


        fun formatForEvent(identifier:String, result: JSONObject) : String
        {
            try
            {
                val event = JSONObject()
                event.putOpt("identifier", identifier)
                event.putOpt("result", result)

                return event.toString()
            }
            catch (e : Exception)
            {
            }
            // As above, an empty object means the payload, identifier included, could not be
            // built.
            return "{}"
        }
    }
}
