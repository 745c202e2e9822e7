/*
 * Wraps the fixed version string "1.0" in an FREObject. If that wrapping throws, the exception is
 * logged through Errors.handleException and the function returns null.
 */
package com.elsarix.extension.agerange.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.agerange.utils.Errors;

/**
 * Returns the extension's version.
 */
public class VersionFunction
        implements FREFunction
{
    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        try {
            return FREObject.newObject( "1.0" );
        } catch (Exception e) {
            Errors.handleException( e );
        }
        return null;
    }
}
