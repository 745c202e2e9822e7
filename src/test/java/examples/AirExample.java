/*
 * Runs as a JUnit test under Robolectric but works as a printed walkthrough. It asserts nothing,
 * so it passes unless a call throws.
 */
package examples;

import android.app.Activity;

import com.adobe.air.AndroidActivityWrapper;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;
import com.elsarix.extension.agerange.AgeRange;
import com.elsarix.extension.androidx.appcompat.Appcompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays Adobe AIR's part: loads each extension, calls its functions by name, prints each value and
 * status event in order, then disposes. -Djson='{...}' is handed to setFakeAgeRangeResult; without
 * it, that function gets no argument.
 */
@RunWith(RobolectricTestRunner.class)
public class AirExample
{
    /**
     * Null unless the json system property is set.
     */
    private final String _json = System.getProperty( "json" );

    @Test
    public void run()
    {
        // Set once before either extension loads and never cleared, so both extensions see this
        // activity.
        AndroidActivityWrapper.GetAndroidActivityWrapper().setActivity( Robolectric.buildActivity( Activity.class ).setup().get() );
        load( new AgeRange(), "isSupported", "version", "implementation", "setFakeAgeRangeResult", "requestAgeRange" );
        load( new Appcompat(), "isSupported", "version", "implementation" );
    }

    private void load( FREExtension extension, String... names )
    {
        System.out.println( "== " + extension.getClass().getSimpleName() );
        extension.initialize();
        FREContext context = extension.createContext( null );
        for (String name : names) {
            FREObject[] args = new FREObject[0];
            // Only this function can get an argument; every other call, and this one without
            // -Djson, gets an empty array.
            if (name.equals( "setFakeAgeRangeResult" ) && _json != null) {
                args = new FREObject[] { FREObject.newObject( _json ) };
                System.out.println( name + "( " + _json + " )" );
            }
            FREObject value = context.getFunctions().get( name ).call( context, args );
            // Only isSupported is read as a boolean and every other value as a string. A null
            // return prints as null instead of throwing.
            System.out.println( name + " -> " + (value == null ? null : name.equals( "isSupported" ) ? value.getAsBool() : value.getAsString()) );
            for (String[] event : context.statusEvents) {
                System.out.println( "  status event: " + event[0] + " " + event[1] );
            }
            // Clearing after each call means every printed event belongs to the call printed just
            // above it.
            context.statusEvents.clear();
        }
        // The context is disposed before its extension, the reverse of the order in which they
        // were created.
        context.dispose();
        extension.dispose();
    }
}
