// Stand-in for Play services vision (shrunk names): the native face detector's options; only the fields the app sets.
package nativevision;

public class DetectorOptions {
    public int mode;
    public int landmarkType;
    public int classificationType;
    public boolean prominentOnly;
    public boolean trackingEnabled;
    public float minSize;
}
