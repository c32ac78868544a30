// Stand-in for Glide: with(context) gives a RequestManager.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        // A null context is accepted, unlike Glide, which throws NullPointerException.
        return new RequestManager(new Glide(), context);
    }
}
