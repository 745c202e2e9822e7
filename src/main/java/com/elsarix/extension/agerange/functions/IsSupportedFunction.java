/*
 * Casts the context to AgeRangeContext and wraps its controller's isSupported answer in an
 * FREObject. A context of another type throws ClassCastException, which is caught and logged by
 * Errors, and null is returned.
 */
package com.elsarix.extension.agerange.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.agerange.AgeRangeContext;
import com.elsarix.extension.agerange.utils.Errors;

/**
 * Answers whether the controller supports age range requests.
 */
public class IsSupportedFunction
        implements FREFunction
{
    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        try {
            AgeRangeContext c = (AgeRangeContext) context;
            return FREObject.newObject( c.controller().isSupported() );
        } catch (Exception e) {
            Errors.handleException( e );
        }
        return null;
    }
}
