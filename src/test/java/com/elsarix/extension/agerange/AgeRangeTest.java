/*
 * Drives the age range extension as the AIR runtime would, through the shared
 * AndroidActivityWrapper and a context made by AgeRange.createContext. Tests call functions by
 * their registered names and then read what the context dispatched from its statusEvents list.
 * Each request test expects exactly one status event, whose code names success or error and whose
 * data is JSON carrying the returned identifier. The lifecycle test checks that listeners
 * registered on the context hear each wrapper call once and nothing after dispose.
 */
package com.elsarix.extension.agerange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AndroidActivityWrapper.ActivityState;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.elsarix.extension.agerange.controller.AgeSignalsUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AgeRangeTest
{
    /**
     * GetAndroidActivityWrapper returns one shared instance, so the activity set on it stays in
     * place for the whole test until the next setUp replaces it.
     */
    private final AndroidActivityWrapper _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
    private FREContext _context;

    @Before
    public void setUp()
    {
        // A fresh activity is installed before each test, which also undoes the null activity that
        // one test sets.
        _aaw.setActivity( Robolectric.buildActivity( Activity.class ).setup().get() );
        // createContext also stores this context in AgeRange.context, and it does not read the
        // context type argument.
        _context = new AgeRange().createContext( null );
    }

    @After
    public void tearDown()
    {
        _context.dispose();
    }

    private FREObject call( String name, FREObject... args )
    {
        // Looks the function up under the name the context registers it with. An unregistered name
        // makes get return null and the call throw.
        return _context.getFunctions().get( name ).call( _context, args );
    }

    /** Requests an age range and returns the one event it dispatched, with its data parsed. */
    private JSONObject request( String expectedCode ) throws Exception
    {
        String identifier = call( "requestAgeRange" ).getAsString();
        // Exactly one event must already be queued when the call returns, so in this setup the
        // outcome is delivered before requestAgeRange returns.
        assertEquals( 1, _context.statusEvents.size() );
        // Removing the event empties the list again, so a later request in the same test is
        // checked against its own event alone.
        String[] event = _context.statusEvents.remove( 0 );
        assertEquals( expectedCode, event[0] );
        JSONObject data = new JSONObject( event[1] );
        // The identifier in the event data must equal the one the call returned; that is what ties
        // the event to this request.
        assertEquals( identifier, data.getString( "identifier" ) );
        return data;
    }

    @Test
    public void answersIsSupportedVersionAndImplementation()
    {
        assertTrue( call( "isSupported" ).getAsBool() );
        assertEquals( "1.0", call( "version" ).getAsString() );
        assertEquals( "Android", call( "implementation" ).getAsString() );
    }

    @Test
    public void requestAnswersWithTheFakeResult() throws Exception
    {
        // Every field is given, so the success result must echo each one unchanged, including the
        // approval value, which is too large for an int and is read back as a long.
        call( "setFakeAgeRangeResult", FREObject.newObject(
                "{\"ageLower\":13,\"ageUpper\":15,\"userStatus\":\"supervised\",\"installId\":\"abc\",\"mostRecentApprovalDate\":1700000000000}" ) );
        JSONObject result = request( "requestagerange_success" ).getJSONObject( "result" );
        assertEquals( "abc", result.getString( "installId" ) );
        assertEquals( "supervised", result.getString( "userStatus" ) );
        assertEquals( 13, result.getInt( "ageLower" ) );
        assertEquals( 15, result.getInt( "ageUpper" ) );
        assertEquals( 1700000000000L, result.getLong( "mostRecentApprovalDate" ) );
    }

    @Test
    public void requestWithoutFakeAsksTheLiveService() throws Exception
    {
        // With no fake set the request goes to the live service, and the test expects that to fail
        // under Robolectric with error code -2.
        JSONObject error = request( "requestagerange_error" ).getJSONObject( "error" );
        assertEquals( -2, error.getInt( "code" ) );
    }

    @Test
    public void otherFailuresAreReportedWithCodeOne() throws Exception
    {
        // Without an activity the request fails in another way, and the test expects error code 1
        // for that instead of -2.
        _aaw.setActivity( null );
        assertEquals( 1, request( "requestagerange_error" ).getJSONObject( "error" ).getInt( "code" ) );
    }

    @Test
    public void fakeResultTakesDefaultsKeepsOnBadJsonAndClears() throws Exception
    {
        call( "setFakeAgeRangeResult", FREObject.newObject( "{\"ageLower\":16}" ) );
        // Malformed JSON must be ignored, leaving the fake from the line above in place.
        call( "setFakeAgeRangeResult", FREObject.newObject( "{not json" ) );
        JSONObject result = request( "requestagerange_success" ).getJSONObject( "result" );
        assertEquals( 16, result.getInt( "ageLower" ) );
        // Fields left out take defaults: ageUpper 18, userStatus unknown, installId
        // fake_install_id, and no mostRecentApprovalDate key at all.
        assertEquals( 18, result.getInt( "ageUpper" ) );
        assertEquals( "unknown", result.getString( "userStatus" ) );
        assertEquals( "fake_install_id", result.getString( "installId" ) );
        assertFalse( result.has( "mostRecentApprovalDate" ) );

        // A null argument clears the fake, so the next request goes back to the live service and
        // reports an error.
        call( "setFakeAgeRangeResult", (FREObject) null );
        request( "requestagerange_error" );

        call( "setFakeAgeRangeResult", FREObject.newObject( "{}" ) );
        // Calling with no arguments also clears the fake, here the empty object set just before.
        call( "setFakeAgeRangeResult" );
        request( "requestagerange_error" );
    }

    @Test
    public void userStatusMapsBothWays()
    {
        // Each of the four named statuses must survive a round trip to the int form and back.
        for (String status : Arrays.asList( "verified", "supervised", "supervised_approval_pending", "supervised_approval_denied" )) {
            assertEquals( status, AgeSignalsUtils.userStatusToString( AgeSignalsUtils.stringToUserStatus( status ) ) );
        }
        // An unrecognised string maps to 4, and a null status maps back to unknown.
        assertEquals( 4, AgeSignalsUtils.stringToUserStatus( "other" ) );
        assertEquals( "unknown", AgeSignalsUtils.userStatusToString( null ) );
    }

    @Test
    public void lifecycleReachesEachListenerOnceUntilDispose()
    {
        AgeRangeContext context = (AgeRangeContext) _context;
        RecordingListener listener = new RecordingListener();
        context.registerActivityStateListener( listener );
        // The same listener is registered twice, but the expected list holds each call once, so a
        // duplicate registration must not double delivery.
        context.registerActivityStateListener( listener );
        context.controller();

        // The enum's order, STARTED through DESTROYED, gives the start through destroy order
        // expected below.
        for (ActivityState state : ActivityState.values()) {
            _aaw.dispatchState( state );
        }
        // RESULT_OK is -1, so request code 7 with action done is recorded as "result 7 -1 done".
        _aaw.dispatchResult( 7, Activity.RESULT_OK, new Intent( "done" ) );
        _aaw.dispatchConfigurationChanged( new Configuration() );
        assertEquals( Arrays.asList( "start", "restart", "resume", "pause", "stop", "destroy", "result 7 -1 done", "configuration" ),
                      listener.calls );

        // After dispose none of the three dispatch kinds may reach the listener, so the count
        // stays at the 8 recorded above.
        context.dispose();
        _aaw.dispatchState( ActivityState.STARTED );
        _aaw.dispatchResult( 7, Activity.RESULT_OK, null );
        _aaw.dispatchConfigurationChanged( new Configuration() );
        assertEquals( 8, listener.calls.size() );
    }
}
