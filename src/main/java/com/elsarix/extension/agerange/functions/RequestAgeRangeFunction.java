package com.elsarix.extension.agerange.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.agerange.AgeRangeContext;
import com.elsarix.extension.agerange.utils.Errors;

/**
 * Starts an age range request and returns its identifier. The outcome arrives later as an event.
 */
public class RequestAgeRangeFunction
        implements FREFunction
{
    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        try {
            AgeRangeContext c = (AgeRangeContext) context;
            return FREObject.newObject( c.controller().requestAgeRange() );
        } catch (Exception e) {
            Errors.handleException( e );
        }
        return null;
    }
}
