/*
 * Casts the context to AppcompatContext and wraps its controller's isSupported answer in an
 * FREObject. A wrong context type or any other exception is printed to standard error, and null is
 * returned.
 */
package com.elsarix.extension.androidx.appcompat.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.androidx.appcompat.AppcompatContext;

/**
 * Answers whether the controller is supported. The first call creates the controller.
 */
public class IsSupportedFunction
        implements FREFunction
{
    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        try {
            AppcompatContext c = (AppcompatContext) context;
            return FREObject.newObject( c.controller().isSupported() );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
