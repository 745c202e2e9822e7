// Stand-in for Google Play services' Task: here always a finished task, holding a result or an
// exception. A listener added to it is called at once with the one it holds.
package com.google.android.gms.tasks;

public class Task<TResult>
{
    private final TResult   _result;
    private final Exception _exception;

    public Task( TResult result, Exception exception )
    {
        _result = result;
        _exception = exception;
    }

    public Task<TResult> addOnSuccessListener( OnSuccessListener<? super TResult> listener )
    {
        if (_exception == null) listener.onSuccess( _result );
        return this;
    }

    public Task<TResult> addOnFailureListener( OnFailureListener listener )
    {
        if (_exception != null) listener.onFailure( _exception );
        return this;
    }
}
