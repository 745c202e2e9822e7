package examples;

import android.app.Activity;

import com.elsarix.extension.agerange.AgeRangeUnityPlugin;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays Unity's part: sets the current activity, calls the plugin's public calls from instance()
 * and prints each value and each message that reaches UnitySendMessage, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample
{
    @Test
    public void run()
    {
        UnityPlayer.currentActivity = Robolectric.buildActivity( Activity.class ).setup().get();
        AgeRangeUnityPlugin plugin = AgeRangeUnityPlugin.instance();
        System.out.println( "isSupported -> " + AgeRangeUnityPlugin.isSupported() );
        System.out.println( "version -> " + plugin.version() );
        System.out.println( "implementation -> " + plugin.implementation() );
        System.out.println( "requestAgeRange -> " + plugin.requestAgeRange() );
        for (String[] message : UnityPlayer.messages) {
            System.out.println( "  UnitySendMessage( " + message[0] + ", " + message[1] + ", " + message[2] + " )" );
        }
    }
}
