// Stand-in for Adobe AIR's FREContext: the part of a native extension that the AIR runtime talks to.
// Status events are kept in statusEvents, in the order they were dispatched, for the host to read.
package com.adobe.fre;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
    /** Each entry is { code, level }. */
    public final List<String[]> statusEvents = new ArrayList<>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity()
    {
        return AndroidActivityWrapper.GetAndroidActivityWrapper().getActivity();
    }

    public void dispatchStatusEventAsync( String code, String level )
    {
        statusEvents.add( new String[] { code, level } );
    }
}
