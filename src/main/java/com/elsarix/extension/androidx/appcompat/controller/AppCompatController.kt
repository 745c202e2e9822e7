/*
 * Logs each lifecycle call, activity result and configuration change at debug level under TAG, and
 * does nothing else with them. The message text matters: AppcompatTest reads these lines by tag
 * and compares them in order.
 */
package com.elsarix.extension.androidx.appcompat.controller

import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import com.elsarix.core.ActivityStateListener
import com.elsarix.core.utils.IExtensionContext

/**
 * Receives the lifecycle calls that AppcompatContext forwards once this controller exists.
 */
class AppCompatController( private val _extContext: IExtensionContext )
    : ActivityStateListener()
{

    companion object
    {
        const val TAG : String = "AppCompatController"
    }



    fun isSupported() : Boolean
    {
        return true
    }



    fun dispose()
    {
    }



    //
    //  Lifecycle
    //

    override fun onStart() { Log.d( TAG, "onStart()" ) }

    override fun onRestart() { Log.d( TAG, "onRestart()" ) }

    override fun onResume() { Log.d( TAG, "onResume()" ) }

    override fun onPause() { Log.d( TAG, "onPause()" ) }

    override fun onStop() { Log.d( TAG, "onStop()" ) }

    override fun onDestroy() { Log.d( TAG, "onDestroy()" ) }

    /**
     * Logs only the two codes and never reads the Intent, so a null data cannot throw here.
     */
    override fun onActivityResult( requestCode: Int, resultCode: Int, data: Intent? )
    {
        Log.d( TAG, "onActivityResult( $requestCode, $resultCode )" )
    }

    override fun onConfigurationChanged( newConfig: Configuration )
    {
        Log.d( TAG, "onConfigurationChanged()" )
    }

}
