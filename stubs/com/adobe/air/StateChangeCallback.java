// Stand-in for Adobe AIR's StateChangeCallback: receives the AIR activity's states and
// configuration changes.
package com.adobe.air;

import android.content.res.Configuration;

public interface StateChangeCallback
{
    void onActivityStateChanged( AndroidActivityWrapper.ActivityState state );

    void onConfigurationChanged( Configuration config );
}
