// Stand-in for Unity's UnityPlayer: the Unity activity, and the way Java sends messages to C#.
// Messages are kept in messages, in the order they were sent, for the host to read.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer
{
    public static Activity currentActivity;

    /** Each entry is { gameObject, method, message }. */
    public static final List<String[]> messages = new ArrayList<>();

    public static void UnitySendMessage( String gameObject, String method, String message )
    {
        messages.add( new String[] { gameObject, method, message } );
    }
}
