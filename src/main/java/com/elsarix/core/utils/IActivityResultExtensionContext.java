/*
 * Extends the extension context with registering and removing lifecycle listeners and with
 * starting an activity for a result.
 */
package com.elsarix.core.utils;

import android.content.Intent;

import com.elsarix.core.ActivityStateListener;

public interface IActivityResultExtensionContext extends IExtensionContext
{
    void registerActivityStateListener( ActivityStateListener listener );

    void unregisterActivityStateListener( ActivityStateListener listener );

    void startActivityForResult( Intent intent, int requestCode );
}
