/*
 * Wraps AppcompatContext.VERSION in an FREObject, which AppcompatTest expects to read as "1.0".
 * Any exception is printed to standard error and the function returns null.
 */
package com.elsarix.extension.androidx.appcompat.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.androidx.appcompat.AppcompatContext;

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
            return FREObject.newObject( AppcompatContext.VERSION );
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
