// Stand-in for Play Age Signals' AgeSignalsException: a failed check, with its error code.
package com.google.android.play.agesignals;

public class AgeSignalsException extends Exception
{
    private final int _errorCode;

    public AgeSignalsException( int errorCode, String message )
    {
        super( message );
        _errorCode = errorCode;
    }

    public int getErrorCode()
    {
        return _errorCode;
    }
}
