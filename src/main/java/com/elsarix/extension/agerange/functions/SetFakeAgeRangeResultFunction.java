/*
 * ActionScript function that sets or clears the controller's fake age-range result. With no
 * argument or a null first argument it clears the fake result. Otherwise it parses the argument as
 * JSON and fills each missing key with a default, so {"ageLower":16} becomes 16, 18, "unknown",
 * "fake_install_id", 0. It always returns null, and any exception goes to Errors.handleException.
 */
package com.elsarix.extension.agerange.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.agerange.AgeRangeContext;
import com.elsarix.extension.agerange.utils.Errors;

import org.json.JSONObject;

public class SetFakeAgeRangeResultFunction
        implements FREFunction
{
    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        try {
            // The cast assumes this function is only registered on an AgeRangeContext.
            AgeRangeContext c = (AgeRangeContext) context;

            if (args.length == 0 || args[0] == null) {
                c.controller().clearFakeAgeRangeResult();
                return null;
            }

            String resultJson = args[0].getAsString();
            JSONObject data = new JSONObject( resultJson );

            c.controller().setFakeAgeRangeResult(
                    data.optInt( "ageLower", 13 ),
                    data.optInt( "ageUpper", 18 ),
                    data.optString( "userStatus", "unknown" ),
                    data.optString( "installId", "fake_install_id" ),
                    data.optLong( "mostRecentApprovalDate", 0L )
            );
        } catch (Exception e) {
            Errors.handleException( e );
        }
        return null;
    }
}
