// Stand-in for Play Age Signals' AgeSignalsManagerFactory, whose manager asks Google Play's live
// service. No Play Store is here, so every check fails as on a device without one: error code -2.
package com.google.android.play.agesignals;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public class AgeSignalsManagerFactory
{
    public static final int PLAY_STORE_NOT_FOUND = -2;

    public static AgeSignalsManager create( Context context )
    {
        return request -> new Task<>( null, new AgeSignalsException( PLAY_STORE_NOT_FOUND, "The Play Store app is not installed" ) );
    }
}
