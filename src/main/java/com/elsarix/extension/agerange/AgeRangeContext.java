/*
 * Adobe AIR extension context for the age-range feature: it exposes the native functions that
 * ActionScript can call and owns one lazily created AgeRangeController. The constructor hooks the
 * context into AIR's activity wrapper, and from then on every activity result, lifecycle state
 * change and configuration change is passed to each registered ActivityStateListener. The
 * controller joins that listener list the first time controller() runs. Controller callers reach
 * ActionScript through dispatchEvent. dispose() empties the list, detaches from the wrapper and
 * disposes the controller.
 */
package com.elsarix.extension.agerange;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.ActivityStateListener;
import com.elsarix.core.utils.IActivityResultExtensionContext;
import com.elsarix.extension.agerange.controller.AgeRangeController;
import com.elsarix.extension.agerange.functions.ImplementationFunction;
import com.elsarix.extension.agerange.functions.IsSupportedFunction;
import com.elsarix.extension.agerange.functions.RequestAgeRangeFunction;
import com.elsarix.extension.agerange.functions.SetFakeAgeRangeResultFunction;
import com.elsarix.extension.agerange.functions.VersionFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AgeRangeContext
        extends FREContext
        implements IActivityResultExtensionContext,
                   ActivityResultCallback,
                   StateChangeCallback
{
    public static final String  TAG     = "AgeRangeContext";

    /**
     * Created on the first controller() call and set back to null by dispose(), so a later call
     * builds a new controller.
     */
    private AgeRangeController  _controller    = null;

    private AndroidActivityWrapper _aaw;
    /**
     * Receivers of the forwarded activity callbacks, in registration order;
     * registerActivityStateListener keeps the list free of duplicates.
     */
    private ArrayList<ActivityStateListener> _listeners;


    // // ///////////////////////////////////////////////////////////////////////
    //
    // Constructor and setup
    //
    // // ///////////////////////////////////////////////////////////////////////
    
    public AgeRangeContext()
    {
        // Registering for results and state changes is what makes AIR call onActivityResult,
        // onActivityStateChanged and onConfigurationChanged here; dispose() removes both
        // registrations.
        _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        _aaw.addActivityResultListener( this );
        _aaw.addActivityStateChangeListner( this );
        _listeners = new ArrayList<>();
    }

    public AgeRangeController controller()
    {
        // Registration happens only inside this branch, so each controller is added to the
        // listener list once, when it is created.
        if (_controller == null) {
            _controller = new AgeRangeController( this );
            registerActivityStateListener( _controller );
        }
        return _controller;
    }


    @Override
    public void dispatchEvent( String type, String data )
    {
        try {
            // Sends a StatusEvent to the ActionScript side without blocking; any exception is
            // discarded, so callers never see a dispatch failure.
            this.dispatchStatusEventAsync( type, data );
        } catch ( Exception e ) {
        }
    }



    ////////////////////////////////////////////////////////////////////////
    //
    // METHODS
    //
    
    @Override
    public void dispose()
    {
        // The list is emptied first, then the context detaches from the wrapper, and only after
        // that is the controller disposed.
        if (_listeners != null) {
            _listeners.clear();
            _listeners = null;
        }

        if (_aaw != null) {
            _aaw.removeActivityResultListener( this );
            _aaw.removeActivityStateChangeListner( this );
            _aaw = null;
        }

        if (_controller != null) {
            _controller.dispose();
            _controller = null;
        }
    }



	

    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // The keys are the names ActionScript passes when calling into the context, so renaming
        // one breaks that call; a new map and new function objects are built on every call.
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put( "isSupported", new IsSupportedFunction() );
        functions.put( "version", new VersionFunction() );
        functions.put( "implementation", new ImplementationFunction() );
        functions.put( "requestAgeRange", new RequestAgeRangeFunction() );
        functions.put( "setFakeAgeRangeResult", new SetFakeAgeRangeResultFunction() );
        return functions;
    }
    
    

    // // ///////////////////////////////////////////////////////////////////////
    //
    // Lifecycle
    //
    // // ///////////////////////////////////////////////////////////////////////

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // Each listener gets the same requestCode, so each one must check the code against its own
        // requests.
        for( ActivityStateListener listener : _listeners ) {
            listener.onActivityResult( requestCode, resultCode, data );
        }
    }

    @Override
    public void onActivityStateChanged( AndroidActivityWrapper.ActivityState activityState )
    {
        for( ActivityStateListener listener : _listeners ) {
            // Each AIR state maps to exactly one listener callback; any other state falls to the
            // default branch and is ignored.
            switch (activityState) {
                case STARTED: {
                    listener.onStart();
                    break;
                }
                case STOPPED: {
                    listener.onStop();
                    break;
                }
                case PAUSED: {
                    listener.onPause();
                    break;
                }
                case RESTARTED: {
                    listener.onRestart();
                    break;
                }
                case DESTROYED: {
                    listener.onDestroy();
                    break;
                }
                case RESUMED: {
                    listener.onResume();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        for ( ActivityStateListener listener : _listeners ){
            listener.onConfigurationChanged( newConfig );
        }
    }


    @Override
    public void registerActivityStateListener( ActivityStateListener listener )
    {
        try {
            // Registering the same listener twice leaves one entry; any exception is printed, not
            // thrown.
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
            // Removing a listener that was never registered does nothing.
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
            // The activity comes from the AIR context, so the result returns through the wrapper
            // to onActivityResult above, which forwards it to every listener.
            getActivity().startActivityForResult( intent, requestCode );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
