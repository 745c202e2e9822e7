/*
 * Converts AgeSignalsResult objects to and from JSON and maps user status between integers and
 * strings. ageSignalsResultToJson builds the result payload of success events,
 * ageRangeResultFromJson builds a result from whichever keys are present, and the two status
 * functions mirror each other for codes 0 to 3.
 */
package com.elsarix.extension.agerange.controller

import com.elsarix.extension.agerange.utils.Errors
import com.google.android.play.agesignals.AgeSignalsResult
import org.json.JSONObject

class AgeSignalsUtils
{
    companion object
    {
        @JvmStatic
        fun ageSignalsResultToJson(result : AgeSignalsResult) : JSONObject
        {
            val resultObject = JSONObject()
            try
            {
                // putOpt skips null values, so a field the result lacks is left out of the JSON
                // instead of being written as null.
                resultObject.putOpt("installId", result.installId())
                resultObject.putOpt("userStatus", userStatusToString(result.userStatus()))
                resultObject.putOpt("ageLower", result.ageLower())
                resultObject.putOpt("ageUpper", result.ageUpper())
                // The approval date is stored as epoch milliseconds.
                resultObject.putOpt("mostRecentApprovalDate", result.mostRecentApprovalDate()?.time)
            }
            catch( e : Exception ) {
                // On failure the fields added so far are kept and the partial object is returned.
                Errors.handleException(e)
            }
            return resultObject
        }


        @JvmStatic
        fun ageRangeResultFromJson( json : JSONObject ) : AgeSignalsResult
        {
            // Only keys present in the JSON are set, and mostRecentApprovalDate is never read
            // back; optInt yields 0 for a value that is not numeric.
            val fakeResultBuilder = AgeSignalsResult.builder()
            if( json.has("installId") ) {
                fakeResultBuilder.setInstallId(json.optString("installId"))
            }
            if( json.has("userStatus") ) {
                fakeResultBuilder.setUserStatus(stringToUserStatus(json.optString("userStatus")))
            }
            if( json.has("ageLower") ) {
                fakeResultBuilder.setAgeLower(json.optInt("ageLower"))
            }
            if( json.has("ageUpper") ) {
                fakeResultBuilder.setAgeUpper(json.optInt("ageUpper"))
            }
            return fakeResultBuilder.build()
        }


        @JvmStatic
        fun userStatusToString(userStatus: Int?) : String
        {
            // Null or any value outside 0 to 3 gives "unknown".
            return when (userStatus) {
                0 -> "verified"
                1 -> "supervised"
                2 -> "supervised_approval_pending"
                3 -> "supervised_approval_denied"
                else -> "unknown"
            }
        }


        @JvmStatic
        fun stringToUserStatus( status : String ) : Int
        {
            // Any unlisted string, including "unknown", gives 4, which userStatusToString turns
            // back into "unknown".
            return when( status )
            {
                "verified" -> 0
                "supervised" -> 1
                "supervised_approval_pending" -> 2
                "supervised_approval_denied" -> 3
                else -> 4
            }
        }
    }
}
