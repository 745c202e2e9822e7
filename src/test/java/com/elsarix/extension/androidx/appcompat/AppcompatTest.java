/*
 * Checks the appcompat extension's three query functions and when the controller hears activity
 * events. The controller only logs, so the test reads Robolectric's ShadowLog for its tag instead
 * of registering a listener.
 */
package com.elsarix.extension.androidx.appcompat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Configuration;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.AndroidActivityWrapper.ActivityState;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppcompatTest
{
    private final AndroidActivityWrapper _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
    private FREContext _context;

    @Before
    public void setUp()
    {
        _context = new Appcompat().createContext( null );
    }

    @After
    public void tearDown()
    {
        _context.dispose();
    }

    private FREObject call( String name )
    {
        return _context.getFunctions().get( name ).call( _context, new FREObject[0] );
    }

    private List<String> controllerCalls()
    {
        List<String> calls = new ArrayList<>();
        // Only messages under the controller's tag are counted, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag( "AppCompatController" )) {
            calls.add( item.msg );
        }
        return calls;
    }

    private void dispatchAll()
    {
        for (ActivityState state : ActivityState.values()) {
            _aaw.dispatchState( state );
        }
        // RESULT_CANCELED is 0 and the controller ignores the data, so this logs
        // "onActivityResult( 3, 0 )".
        _aaw.dispatchResult( 3, Activity.RESULT_CANCELED, null );
        _aaw.dispatchConfigurationChanged( new Configuration() );
    }

    @Test
    public void answersIsSupportedVersionAndImplementation()
    {
        assertTrue( call( "isSupported" ).getAsBool() );
        assertEquals( "1.0", call( "version" ).getAsString() );
        assertEquals( "Android", call( "implementation" ).getAsString() );
    }

    @Test
    public void lifecycleReachesTheControllerOnlyWhileItExists()
    {
        // No function has created the controller yet, so a full round of events must log nothing.
        dispatchAll();
        assertEquals( 0, controllerCalls().size() );

        // isSupported creates the controller, after which one round logs exactly the eight
        // messages below.
        call( "isSupported" );
        dispatchAll();
        assertEquals( Arrays.asList( "onStart()", "onRestart()", "onResume()", "onPause()", "onStop()", "onDestroy()",
                                     "onActivityResult( 3, 0 )", "onConfigurationChanged()" ),
                      controllerCalls() );

        // After dispose a further round must add nothing, so the count stays at 8.
        _context.dispose();
        dispatchAll();
        assertEquals( 8, controllerCalls().size() );
    }
}
