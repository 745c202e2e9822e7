// Stand-in for Play Age Signals' AgeSignalsRequest: a request with nothing to set.
package com.google.android.play.agesignals;

public class AgeSignalsRequest
{
    public static Builder builder()
    {
        return new Builder();
    }

    public static class Builder
    {
        public AgeSignalsRequest build()
        {
            return new AgeSignalsRequest();
        }
    }
}
