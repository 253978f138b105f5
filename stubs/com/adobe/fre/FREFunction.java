// Stand-in for the Adobe AIR runtime's Java API (FREFunction): a function the game calls by name.
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
