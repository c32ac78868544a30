// Stand-in for Play services vision's native face detector options (obfuscated in the library): only the fields the app sets.
package com.google.android.gms.vision.face.internal.client;

public class DetectorOptions {
    public int mode;
    public int landmarkType;
    public int classificationType;
    public boolean prominentOnly;
    public boolean trackingEnabled;
    public float minSize;
}
