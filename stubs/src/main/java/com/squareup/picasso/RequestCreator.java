// Stand-in for Picasso's RequestCreator, also used by the Glide stand-in: shows the placeholder, then decodes a local
// file (at once) or an http(s) address (on a background thread, shown on the main thread) into the ImageView; on
// failure shows the error drawable and calls the callback's onError().
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestCreator {
    private final Object source;
    private int placeholder;
    private final int error;

    public RequestCreator(Object source, int placeholder, int error) {
        this.source = source;
        this.placeholder = placeholder;
        this.error = error;
    }

    public RequestCreator priority(Picasso.Priority priority) {
        return this;
    }

    public RequestCreator placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    /**
     * Does not resize the image to the view, unlike Picasso's fit().
     */
    public RequestCreator fit() {
        return this;
    }

    public void into(ImageView view, Callback callback) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        String path = source == null ? null : source.toString();
        if (path != null && path.matches("(?i)https?://.*")) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Bitmap bitmap = fetch(path);
                main.post(() -> show(view, bitmap, callback));
            }).start();
        } else {
            // Local files are decoded on the calling thread, unlike Picasso, which loads them in
            // the background.
            show(view, path != null && new File(path).isFile() ? BitmapFactory.decodeFile(path) : null, callback);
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

    private void show(ImageView view, Bitmap bitmap, Callback callback) {
        if (bitmap == null) {
            if (error != 0) {
                view.setImageResource(error);
            }
            if (callback != null) {
                callback.onError(new FileNotFoundException(String.valueOf(source)));
            }
        } else {
            BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
            view.setImageDrawable(drawable);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
