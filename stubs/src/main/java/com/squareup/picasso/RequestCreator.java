// Stand-in for Picasso's RequestCreator (shrunk as gb.y), also used by the Glide stand-in: shows the placeholder,
// then decodes a local file (at once) or an http(s) address (on a background thread, shown on the main thread)
// into the ImageView; on failure shows the error drawable and calls the listener's onFailed().
package imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import imaging.LoadListener;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageRequest {
    private final Object source;
    private int placeholder;
    private final int error;

    public ImageRequest(Object source, int placeholder, int error) {
        this.source = source;
        this.placeholder = placeholder;
        this.error = error;
    }

    public ImageRequest priority(ImageLoader.Priority priority) {
        return this;
    }

    public ImageRequest placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public ImageRequest fit() {
        return this;
    }

    public void into(ImageView view, LoadListener<?> listener) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        String path = source == null ? null : source.toString();
        if (path != null && path.matches("(?i)https?://.*")) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Bitmap bitmap = fetch(path);
                main.post(() -> show(view, bitmap, listener));
            }).start();
        } else {
            show(view, path != null && new File(path).isFile() ? BitmapFactory.decodeFile(path) : null, listener);
        }
    }

    private static Bitmap fetch(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void show(ImageView view, Bitmap bitmap, LoadListener<?> listener) {
        if (bitmap == null) {
            if (error != 0) {
                view.setImageResource(error);
            }
            if (listener != null) {
                listener.onFailed();
            }
        } else {
            BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
            view.setImageDrawable(drawable);
            if (listener != null) {
                listener.onLoaded(drawable);
            }
        }
    }
}
