// Stand-in for the Facebook SDK's app-indexing log tag (shrunk name).
package app.ui.click;

public final class IndexLogTag {
    public static String get() { return "AppIndexManager"; }
}
