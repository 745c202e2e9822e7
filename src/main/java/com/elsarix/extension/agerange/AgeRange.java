package com.elsarix.extension.agerange;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.elsarix.core.utils.IActivityResultExtensionContext;

/**
 * The class Adobe AIR loads to start the age range extension.
 */
public class AgeRange implements FREExtension
{
    /** The AIR context, or the Unity plugin when Unity is the host. */
    public static IActivityResultExtensionContext context;

    @Override
    public void initialize()
    {
    }

    @Override
    public FREContext createContext( String contextType )
    {
        AgeRangeContext ctx = new AgeRangeContext();
        context = ctx;
        return ctx;
    }

    @Override
    public void dispose()
    {
        context = null;
    }
}
