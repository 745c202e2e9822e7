/*
 * Adobe AIR extension context for the AppCompat extension, exposing isSupported, version and
 * implementation to ActionScript. The constructor registers with AIR's activity wrapper. Activity
 * results, lifecycle state changes and configuration changes then go straight to a single
 * AppCompatController, and only once controller() has created it. dispose() detaches from the
 * wrapper before disposing the controller.
 */
package com.elsarix.extension.androidx.appcompat;

import android.content.Intent;
import android.content.res.Configuration;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.core.utils.IExtensionContext;
import com.elsarix.extension.androidx.appcompat.controller.AppCompatController;
import com.elsarix.extension.androidx.appcompat.functions.ImplementationFunction;
import com.elsarix.extension.androidx.appcompat.functions.IsSupportedFunction;
import com.elsarix.extension.androidx.appcompat.functions.VersionFunction;

import java.util.HashMap;
import java.util.Map;

public class AppcompatContext
        extends FREContext
        implements IExtensionContext,
                   ActivityResultCallback,
                   StateChangeCallback
{
    public static final String VERSION           = "1.0";
    public static final String IMPLEMENTATION    = "Android";

    public static final String TAG      = "AppcompatContext";

    /**
     * The only receiver of the forwarded callbacks; it stays null until controller() is first
     * called, so earlier callbacks reach nothing.
     */
    private AppCompatController _controller     = null;

    private AndroidActivityWrapper _aaw;


    // // ///////////////////////////////////////////////////////////////////////
    //
    // Constructor and setup
    //
    // // ///////////////////////////////////////////////////////////////////////
    
    public AppcompatContext()
    {
        // Adds this context as a result listener and a state-change listener; dispose() removes
        // both.
        _aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        _aaw.addActivityResultListener( this );
        _aaw.addActivityStateChangeListner( this );
    }

    public AppCompatController controller()
    {
        if (_controller == null) {
            // No listener list is kept here; the null checks in the lifecycle methods are the only
            // path to the controller.
            _controller = new AppCompatController( this );
        }
        return _controller;
    }


    ////////////////////////////////////////////////////////////////////////
    //
    // METHODS
    //

    @Override
    public void dispose()
    {
        // Detaching first stops the wrapper from calling back while the controller is torn down;
        // after that, the null checks make any late callback do nothing.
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


    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    //
    // EVENT DISPATCHING
    //
    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    @Override
    public void dispatchEvent( String type, String data )
    {
        try {
            // Sends a StatusEvent to ActionScript without blocking; any exception is discarded.
            this.dispatchStatusEventAsync( type, data );
        } catch ( Exception e ) {
        }
    }

	

    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // The keys are the names ActionScript uses to call these functions; a new map is built on
        // every call.
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put( "isSupported", new IsSupportedFunction() );
        functions.put( "version", new VersionFunction() );
        functions.put( "implementation", new ImplementationFunction() );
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
        // A result that arrives before the controller exists, or after dispose(), is dropped.
        if (_controller != null) {
            _controller.onActivityResult( requestCode, resultCode, data );
        }
    }

    @Override
    public void onActivityStateChanged( AndroidActivityWrapper.ActivityState activityState )
    {
        if (_controller != null) {
            // Each AIR state triggers exactly one controller callback; unlisted states are
            // ignored.
            switch (activityState) {
                case STARTED: {
                    _controller.onStart();
                    break;
                }
                case STOPPED: {
                    _controller.onStop();
                    break;
                }
                case PAUSED: {
                    _controller.onPause();
                    break;
                }
                case RESTARTED: {
                    _controller.onRestart();
                    break;
                }
                case DESTROYED: {
                    _controller.onDestroy();
                    break;
                }
                case RESUMED: {
                    _controller.onResume();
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
        if (_controller != null) {
            // Like the other callbacks, this is forwarded only while a controller exists.
            _controller.onConfigurationChanged(newConfig);
        }
    }

}
