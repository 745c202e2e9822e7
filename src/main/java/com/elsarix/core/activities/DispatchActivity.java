package com.elsarix.core.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elsarix.core.utils.IActivityResultHandler;

/**
 * Starts the wrapped intent for a result and hands that result to resultHandler, for hosts that
 * give no activity result callback of their own.
 */
public class DispatchActivity extends Activity
{
    public static IActivityResultHandler resultHandler;

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        Intent intent = getIntent().getParcelableExtra( Intent.EXTRA_INTENT );
        startActivityForResult( intent, getIntent().getIntExtra( "extraRequestCode", 0 ) );
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        if (resultHandler != null) {
            resultHandler.onActivityResult( requestCode, resultCode, data );
        }
        finish();
    }
}
