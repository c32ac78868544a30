// Stand-in for the Facebook SDK's FileDownloadTask (shrunk name): only its completion callback is used.
package download;

import java.io.File;

public final class FileDownloadTask {
    public interface Callback {
        void onComplete(File file);
    }
}
