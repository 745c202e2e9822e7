/*
 * Wraps the fixed string "Android" in an FREObject. If that throws, the exception is logged
 * through Errors.handleException and the function returns null instead of a value.
 */
package com.elsarix.extension.agerange.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.agerange.utils.Errors;

/**
 * Returns the platform this implementation runs on.
 */
public class ImplementationFunction
        implements FREFunction
{
    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        try {
            return FREObject.newObject( "Android" );
        } catch (Exception e) {
            Errors.handleException( e );
        }
        return null;
    }
}
