// Stand-in for Play Age Signals' FakeAgeSignalsManager: every check answers with the result set last.
package com.google.android.play.agesignals.testing;

import com.google.android.gms.tasks.Task;
import com.google.android.play.agesignals.AgeSignalsManager;
import com.google.android.play.agesignals.AgeSignalsRequest;
import com.google.android.play.agesignals.AgeSignalsResult;

public class FakeAgeSignalsManager implements AgeSignalsManager
{
    private AgeSignalsResult _next;

    public void setNextAgeSignalsResult( AgeSignalsResult result )
    {
        _next = result;
    }

    @Override
    public Task<AgeSignalsResult> checkAgeSignals( AgeSignalsRequest request )
    {
        return new Task<>( _next, null );
    }
}
