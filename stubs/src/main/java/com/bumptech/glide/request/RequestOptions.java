// Stand-in for Glide's RequestOptions: the placeholder and error drawables of a load.
package com.bumptech.glide.request;

public class RequestOptions {
    public int placeholder;
    public int error;

    public RequestOptions placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public RequestOptions error(int resId) {
        error = resId;
        return this;
    }
}
