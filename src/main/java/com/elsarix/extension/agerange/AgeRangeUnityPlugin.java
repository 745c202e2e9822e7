/*
 * Unity counterpart of the AIR context: one shared instance, made by instance(), creates the
 * AgeRangeController in its constructor and registers it as an activity listener. The API methods
 * forward to the controller or return fixed strings. Events travel to Unity as a JSON string
 * through UnitySendMessage. Activities are launched through DispatchActivity with this object as
 * its result handler, and onActivityResult passes each result to every registered listener.
 */
package com.elsarix.extension.agerange;

import android.app.Activity;
import android.content.Intent;

import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.activities.DispatchActivity;
import com.elsarix.core.utils.IActivityResultExtensionContext;
import com.elsarix.core.utils.IActivityResultHandler;
import com.elsarix.extension.agerange.controller.AgeRangeController;
import com.elsarix.extension.agerange.utils.Logger;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

import org.json.JSONObject;

public class AgeRangeUnityPlugin
        implements IActivityResultExtensionContext,
                   IActivityResultHandler
{
    private final static String                     TAG         = "AgeRangeUnityPlugin";

    /**
     * Set only by instance(); that method also publishes it as AgeRange.context.
     */
    private static AgeRangeUnityPlugin            _instance;
    private        AgeRangeController             _controller     = null;
    private        ArrayList<ActivityStateListener> _listeners = new ArrayList<>();


    public static AgeRangeUnityPlugin instance()
    {
        if (_instance == null) {
            _instance = new AgeRangeUnityPlugin();
            // AgeRange.context is assigned only here, when the singleton is first made, not by a
            // direct constructor call.
            AgeRange.context = _instance;
        }
        return _instance;
    }

    public AgeRangeUnityPlugin()
    {
        /** Initialise the controller */
        controller();
    }


    private AgeRangeController controller()
    {
        if (_controller == null) {
            _controller = new AgeRangeController( this );
            registerActivityStateListener( _controller );
        }
        return _controller;
    }


    ////////////////////////////////////////////////////////////////////////
    //
    // API
    //

    public static boolean isSupported()
    {
        Logger.d( TAG, "isSupported()" );
        // Static, so it goes through instance() and creates the singleton and its controller on
        // first use.
        return instance().controller().isSupported();
    }

    public String version()
    {
        Logger.d( TAG, "version()" );
        // Both this and implementation() return fixed strings and do not touch the controller.
        return "1.0";
    }

    public String implementation()
    {
        Logger.d( TAG, "implementation()" );
        return "Android";
    }

    public String requestAgeRange()
    {
        Logger.d( TAG, "requestAgeRange()" );
        return controller().requestAgeRange();
    }


    ////////////////////////////////////////////////////////////////////////
    //
    // EVENT DISPATCHING
    //

    @Override
    public void dispatchEvent( String type, String data )
    {
        try {
            JSONObject event = new JSONObject();
            // Null type or data becomes an empty string, so both keys are always present; type "x"
            // with null data gives {"code":"x","data":""}.
            event.put( "code", type == null ? "" : type );
            event.put( "data", data == null ? "" : data );

            // The message goes to the GameObject "com.elsarix.AgeRange" and its "Dispatch"
            // method. Both names must match the Unity side.
            UnityPlayer.UnitySendMessage( "com.elsarix.AgeRange", "Dispatch", event.toString() );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    ////////////////////////////////////////////////////////////////////////
    //
    // LIFECYCLE
    //

    @Override
    public Activity getActivity()
    {
        // Every launch in startActivityForResult starts from this activity.
        return UnityPlayer.currentActivity;
    }

    @Override
    public void registerActivityStateListener( ActivityStateListener listener )
    {
        try {
            if (!_listeners.contains( listener )) {
                _listeners.add( listener );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unregisterActivityStateListener( ActivityStateListener listener )
    {
        try {
            if (_listeners.contains( listener )) {
                _listeners.remove( listener );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void startActivityForResult( Intent intent, int requestCode )
    {
        try {
            // A static field, shared by every user of DispatchActivity, so it is set right before
            // each launch.
            DispatchActivity.resultHandler = this;
            Intent dispatchIntent = new Intent( getActivity(), DispatchActivity.class );
            // The host activity starts DispatchActivity with a plain startActivity; the real
            // intent and its request code travel as extras under EXTRA_INTENT and
            // "extraRequestCode".
            dispatchIntent.putExtra( Intent.EXTRA_INTENT, intent );
            dispatchIntent.putExtra( "extraRequestCode", requestCode );
            getActivity().startActivity( dispatchIntent );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent intent )
    {
        try {
            // Listeners are called in registration order; a Throwable from one is printed, which
            // also ends the loop for the listeners after it.
            for (ActivityStateListener listener : _listeners) {
                listener.onActivityResult( requestCode, resultCode, intent );
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
