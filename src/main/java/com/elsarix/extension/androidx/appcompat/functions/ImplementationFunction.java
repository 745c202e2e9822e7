/*
 * Wraps AppcompatContext.IMPLEMENTATION in an FREObject. Unlike the age range functions, a failure
 * is only printed with printStackTrace, not logged, and the function then returns null.
 */
package com.elsarix.extension.androidx.appcompat.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.androidx.appcompat.AppcompatContext;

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
            return FREObject.newObject( AppcompatContext.IMPLEMENTATION );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
