/*
 * Connects the extension to the Play Age Signals API. requestAgeRange starts an asynchronous
 * age-signals check and at once returns a random UUID, and the success or error event later
 * dispatched through the extension context carries that same identifier. While a fake result is
 * set by setFakeAgeRangeResult, requests go to a FakeAgeSignalsManager seeded with it instead of
 * the real manager, until clearFakeAgeRangeResult switches back. Results become JSON via
 * AgeSignalsUtils and are wrapped by AgeRangeEvent, and both task failures and exceptions thrown
 * while starting the request go through handleException.
 */
package com.elsarix.extension.agerange.controller

import android.content.Context
import com.elsarix.core.ActivityStateListener
import com.elsarix.core.utils.IActivityResultExtensionContext
import com.elsarix.extension.agerange.events.AgeRangeEvent
import com.elsarix.extension.agerange.utils.Errors
import com.elsarix.extension.agerange.utils.Logger
import com.google.android.gms.tasks.Task
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import java.util.Date
import java.util.UUID

class AgeRangeController( private val _extContext: IActivityResultExtensionContext )
    : ActivityStateListener()
{

    companion object
    {
        const val TAG : String = "AgeRangeController"
    }



    fun isSupported() : Boolean
    {
        return true
    }



    fun dispose()
    {
    }



    //
    //  Age Range
    //

    // When set, requests are answered by a fake manager returning this result
    private var fakeAgeRangeResult: AgeSignalsResult? = null


    /**
     * The status goes through stringToUserStatus, so an unrecognized string such as "adult"
     * becomes 4. Each call replaces any earlier fake result, and the fake is used only by later
     * requestAgeRange calls.
     */
    fun setFakeAgeRangeResult( lower: Int, upper: Int, status: String, identifier:String, mostRecentApprovalTimestamp: Long? = null )
    {
        Logger.d( TAG, "setFakeAgeRangeResult( lower: $lower, upper: $upper, status: $status, identifier: $identifier )" )
        var fakeResultBuilder = AgeSignalsResult.builder()
            .setUserStatus( AgeSignalsUtils.stringToUserStatus(status) )
            .setAgeLower(lower)
            .setAgeUpper(upper)
            .setInstallId(identifier)
        // Null or non-positive timestamps leave the approval date unset; a positive value is
        // treated by Date as milliseconds since the epoch, e.g. 86400000 is one day after it.
        if( mostRecentApprovalTimestamp != null && mostRecentApprovalTimestamp > 0 )
        {
            fakeResultBuilder = fakeResultBuilder.setMostRecentApprovalDate( Date(mostRecentApprovalTimestamp) )
        }
        fakeAgeRangeResult = fakeResultBuilder.build()
    }


    fun clearFakeAgeRangeResult()
    {
        Logger.d( TAG, "clearFakeAgeRangeResult()" )
        fakeAgeRangeResult = null
    }


    fun requestAgeRange() : String
    {
        Logger.d( TAG, "requestAgeRange()" )

        // Returned before the task finishes, so the caller can match the later success or error
        // event to this request.
        val identifier = UUID.randomUUID().toString()

        // Anything thrown while creating the manager or starting the task is caught below and
        // still produces an error event with this identifier.
        try
        {
            // The manager is chosen on every call, so setting or clearing the fake result takes
            // effect on the next request.
            val ageSignalsManager: AgeSignalsManager = when (fakeAgeRangeResult) {
                null -> {
                    AgeSignalsManagerFactory.create(_extContext.getActivity() as Context)
                }

                else -> {
                    FakeAgeSignalsManager().apply {
                        setNextAgeSignalsResult( fakeAgeRangeResult!! )
                    }
                }
            }

            val ageSignalsRequest: AgeSignalsRequest = AgeSignalsRequest.builder().build()
            val checkAgeSignalsTask : Task<AgeSignalsResult> = ageSignalsManager.checkAgeSignals( ageSignalsRequest )
            // These listeners run when the task completes, normally after this method has already
            // returned the identifier.
            checkAgeSignalsTask
                .addOnSuccessListener { result ->
                    Logger.d( TAG, "requestAgeRange() - success" )
                    _extContext.dispatchEvent(AgeRangeEvent.REQUESTAGERANGE_SUCCESS, AgeRangeEvent.formatForEvent(identifier, AgeSignalsUtils.ageSignalsResultToJson(result)))
                }
                .addOnFailureListener { exception ->
                    Logger.d( TAG, "requestAgeRange() - error: ${exception.message}" )
                    handleException(exception, identifier, AgeRangeEvent.REQUESTAGERANGE_ERROR )
                }
        }
        catch (e : Exception)
        {
            handleException(e, identifier, AgeRangeEvent.REQUESTAGERANGE_ERROR )
        }

        return identifier
    }



    /**
     * Handles the error and dispatches an error event of the given type
     */
    fun handleException( exception: Exception, identifier:String, eventType: String )
    {
        Errors.handleException( exception )
        // An AgeSignalsException passes on its own errorCode, while any other exception is
        // reported with code 1; a null message becomes "Unknown error" in both cases.
        if (exception is AgeSignalsException)
        {
            _extContext.dispatchEvent( eventType
                , AgeRangeEvent.formatForErrorEvent(identifier, exception.errorCode, exception.message ?: "Unknown error")
            )
        }
        else
        {
            _extContext.dispatchEvent( eventType
                , AgeRangeEvent.formatForErrorEvent(identifier, 1, exception.message ?: "Unknown error")
            )
        }
    }


}
