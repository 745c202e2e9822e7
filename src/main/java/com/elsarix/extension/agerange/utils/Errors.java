/*
 * Logs exceptions at error level with their stack trace; a null message logs as "null".
 */
package com.elsarix.extension.agerange.utils;

import android.util.Log;

public class Errors
{
    public static final String TAG = "Errors";

    public static void handleException( Exception e )
    {
        Log.e( TAG, String.valueOf( e.getMessage() ), e );
    }
}
