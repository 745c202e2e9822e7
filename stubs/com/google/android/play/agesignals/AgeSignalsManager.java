// Stand-in for Play Age Signals' AgeSignalsManager: checks the user's age signals.
package com.google.android.play.agesignals;

import com.google.android.gms.tasks.Task;

public interface AgeSignalsManager
{
    Task<AgeSignalsResult> checkAgeSignals( AgeSignalsRequest request );
}
