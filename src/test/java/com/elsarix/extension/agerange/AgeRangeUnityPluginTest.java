/*
 * Tests the age range extension through its Unity entry point instead of AIR: the plugin from
 * instance(), UnityPlayer's recorded messages, and DispatchActivity for activity results. Each
 * setUp installs a fresh activity as UnityPlayer.currentActivity and empties UnityPlayer.messages,
 * because that list is static and would otherwise keep earlier tests' messages.
 */
package com.elsarix.extension.agerange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elsarix.core.activities.DispatchActivity;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AgeRangeUnityPluginTest
{
    private final AgeRangeUnityPlugin _plugin = AgeRangeUnityPlugin.instance();

    @Before
    public void setUp()
    {
        UnityPlayer.currentActivity = Robolectric.buildActivity( Activity.class ).setup().get();
        UnityPlayer.messages.clear();
    }

    @Test
    public void answersIsSupportedVersionAndImplementation()
    {
        assertTrue( AgeRangeUnityPlugin.isSupported() );
        assertEquals( "1.0", _plugin.version() );
        assertEquals( "Android", _plugin.implementation() );
        // Getting the plugin also puts it in AgeRange.context, the same field
        // AgeRange.createContext fills under AIR.
        assertSame( _plugin, AgeRange.context );
    }

    @Test
    public void requestAgeRangeSendsTheEventToUnity() throws Exception
    {
        String identifier = _plugin.requestAgeRange();
        // A null data argument is sent as an empty string, as the second message checked below
        // shows.
        _plugin.dispatchEvent( "x", null );

        // Both the request's event and the manual one arrive, in call order.
        assertEquals( 2, UnityPlayer.messages.size() );
        String[] message = UnityPlayer.messages.get( 0 );
        assertEquals( Arrays.asList( "com.elsarix.AgeRange", "Dispatch" ), Arrays.asList( message[0], message[1] ) );
        JSONObject event = new JSONObject( message[2] );
        assertEquals( "requestagerange_error", event.getString( "code" ) );
        // The data field is itself a JSON string, so it is parsed a second time.
        JSONObject data = new JSONObject( event.getString( "data" ) );
        assertEquals( identifier, data.getString( "identifier" ) );
        // Under Robolectric the live service fails, giving error code -2, the same as in
        // AgeRangeTest.
        assertEquals( -2, data.getJSONObject( "error" ).getInt( "code" ) );
        assertEquals( "{\"code\":\"x\",\"data\":\"\"}", UnityPlayer.messages.get( 1 )[2] );
    }

    @Test
    public void dispatchActivityHandsTheResultToListeners()
    {
        RecordingListener listener = new RecordingListener();
        _plugin.registerActivityStateListener( listener );
        Intent wrapped = new Intent( "pick" );
        // This starts a DispatchActivity intent rather than the wrapped one. Robolectric only
        // records started activities, so the test builds DispatchActivity itself from that intent.
        _plugin.startActivityForResult( wrapped, 5 );

        Intent dispatch = shadowOf( UnityPlayer.currentActivity ).getNextStartedActivity();
        DispatchActivity activity = Robolectric.buildActivity( DispatchActivity.class, dispatch ).setup().get();
        Intent started = shadowOf( activity ).getNextStartedActivityForResult().intent;
        assertEquals( "pick", started.getAction() );
        // The result goes to DispatchActivity, whose onActivityResult passes it to resultHandler
        // and then finishes.
        shadowOf( activity ).receiveResult( started, Activity.RESULT_OK, new Intent( "picked" ) );

        // Request code 5 comes through unchanged, and RESULT_OK is recorded as -1.
        assertEquals( Arrays.asList( "result 5 -1 picked" ), listener.calls );
        assertTrue( activity.isFinishing() );
        // Unregistering at the end keeps this listener out of any later calls on the same plugin.
        _plugin.unregisterActivityStateListener( listener );
    }
}
