// Stand-in for the Facebook SDK's application-context holder (shrunk name): null until the SDK is initialised.
package sdk;

import android.content.Context;

public final class SdkContext {
    public static final SdkContext INSTANCE = new SdkContext();
    private static volatile Context context;

    public static void sdkInitialize(Context c) { context = c.getApplicationContext(); }

    public static Context getContext() { return context; }
}
