// Stand-in for Glide's RequestBuilder: into(view) loads the model (a local file or an
// http address) through imageloader.ImageRequest, with the options' placeholder and error drawables.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import imageloader.ImageRequest;
import imaging.ImageOptions;
import imaging.LoadListener;

public class RequestBuilder<T> {
    private Object model;
    private ImageOptions options = new ImageOptions();
    private LoadListener<T> listener;

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> type, Context context) {
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> apply(ImageOptions options) {
        this.options = options;
        return this;
    }

    public RequestBuilder<T> listener(LoadListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView view) {
        new ImageRequest(model, options.placeholder, options.error).into(view, listener);
    }
}
