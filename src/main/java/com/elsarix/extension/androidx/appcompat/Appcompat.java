package com.elsarix.extension.androidx.appcompat;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * The class Adobe AIR loads to start the appcompat extension.
 */
public class Appcompat implements FREExtension
{
    @Override
    public void initialize()
    {
    }

    @Override
    public FREContext createContext( String contextType )
    {
        return new AppcompatContext();
    }

    @Override
    public void dispose()
    {
    }
}
