// Stand-in for the Adobe AIR runtime's Java API (FREObject): an ActionScript value; no member is called.
package com.adobe.fre;

public class FREObject {
}
