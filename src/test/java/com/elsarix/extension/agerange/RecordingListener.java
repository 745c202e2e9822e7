/*
 * Records each ActivityStateListener call as a short string in calls, so a test can compare the
 * whole sequence with one assertEquals.
 */
package com.elsarix.extension.agerange;

import android.content.Intent;
import android.content.res.Configuration;

import com.elsarix.core.ActivityStateListener;

import java.util.ArrayList;
import java.util.List;

/** Writes down each call it receives, in order. */
class RecordingListener extends ActivityStateListener
{
    final List<String> calls = new ArrayList<>();

    @Override public void onStart() { calls.add( "start" ); }
    @Override public void onRestart() { calls.add( "restart" ); }
    @Override public void onResume() { calls.add( "resume" ); }
    @Override public void onPause() { calls.add( "pause" ); }
    @Override public void onStop() { calls.add( "stop" ); }
    @Override public void onDestroy() { calls.add( "destroy" ); }

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        // A null Intent prints as null. RESULT_OK with request code 7 and action done reads
        // "result 7 -1 done".
        calls.add( "result " + requestCode + " " + resultCode + " " + (data == null ? null : data.getAction()) );
    }

    @Override
    public void onConfigurationChanged( Configuration newConfig )
    {
        calls.add( "configuration" );
    }
}
