package files;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Turns a picked address into a file path: a file address as it is, a content address copied into the cache dir. */
public final class UriPathResolver {

    public static String getPath(Context context, Uri uri) throws IOException {
        // A file address is returned as it is, with nothing copied.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The copy keeps the address's last segment as its name, which the screen shows.
        File file = new File(context.getCacheDir(), new File(uri.getLastPathSegment()).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // A later pick with the same last segment overwrites the earlier copy.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getAbsolutePath();
    }
}
