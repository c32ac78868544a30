// Stand-in for Glide's RequestBuilder: into(view) loads the model (a local file or an
// http address) through Picasso's RequestCreator stand-in, with the options' placeholder and error drawables.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

public class RequestBuilder<T> {
    private Object model;
    private RequestOptions options = new RequestOptions();
    private RequestListener<T> listener;

    public RequestBuilder(Glide glide, RequestManager manager, Class<T> type, Context context) {
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        // Replaces the earlier options, unlike Glide, which merges them into the builder's own.
        this.options = options;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public void into(ImageView view) {
        RequestListener<T> listener = this.listener;
        new RequestCreator(model, options.placeholder, options.error).into(view, listener == null ? null : new Callback() {
            @Override
            public void onSuccess() {
                listener.onResourceReady(view.getDrawable());
            }

            @Override
            public void onError(Exception e) {
                listener.onLoadFailed();
            }
        });
    }
}
