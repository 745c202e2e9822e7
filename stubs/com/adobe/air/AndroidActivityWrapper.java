// Stand-in for Adobe AIR's AndroidActivityWrapper: the AIR activity, as extensions see it. The host
// sets the activity and delivers its states, results and configuration changes to every callback
// registered at that moment.
package com.adobe.air;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

public class AndroidActivityWrapper
{
    public enum ActivityState { STARTED, RESTARTED, RESUMED, PAUSED, STOPPED, DESTROYED }

    private static AndroidActivityWrapper _instance;

    private final List<ActivityResultCallback> _resultListeners = new ArrayList<>();
    private final List<StateChangeCallback>    _stateListeners  = new ArrayList<>();
    private Activity                           _activity;

    public static AndroidActivityWrapper GetAndroidActivityWrapper()
    {
        if (_instance == null) {
            _instance = new AndroidActivityWrapper();
        }
        return _instance;
    }

    public void addActivityResultListener( ActivityResultCallback listener )
    {
        if (!_resultListeners.contains( listener )) _resultListeners.add( listener );
    }

    public void removeActivityResultListener( ActivityResultCallback listener )
    {
        _resultListeners.remove( listener );
    }

    public void addActivityStateChangeListner( StateChangeCallback listener )
    {
        if (!_stateListeners.contains( listener )) _stateListeners.add( listener );
    }

    public void removeActivityStateChangeListner( StateChangeCallback listener )
    {
        _stateListeners.remove( listener );
    }

    // The host side

    public Activity getActivity()
    {
        return _activity;
    }

    public void setActivity( Activity activity )
    {
        _activity = activity;
    }

    public void dispatchState( ActivityState state )
    {
        for (StateChangeCallback listener : new ArrayList<>( _stateListeners )) {
            listener.onActivityStateChanged( state );
        }
    }

    public void dispatchConfigurationChanged( Configuration config )
    {
        for (StateChangeCallback listener : new ArrayList<>( _stateListeners )) {
            listener.onConfigurationChanged( config );
        }
    }

    public void dispatchResult( int requestCode, int resultCode, Intent data )
    {
        for (ActivityResultCallback listener : new ArrayList<>( _resultListeners )) {
            listener.onActivityResult( requestCode, resultCode, data );
        }
    }
}
