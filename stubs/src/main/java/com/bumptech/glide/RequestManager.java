// Stand-in for Glide's RequestManager (shrunk fields: a the Glide, b the context): load(model) starts a RequestBuilder.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    public final Glide a;
    public final Context b;

    RequestManager(Glide glide, Context context) {
        a = glide;
        b = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(a, this, Drawable.class, b).load(model);
    }
}
