// Stand-in for Adobe AIR's FREExtension: the class the AIR runtime loads to start an extension.
package com.adobe.fre;

public interface FREExtension
{
    void initialize();

    FREContext createContext( String contextType );

    void dispose();
}
