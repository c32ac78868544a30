// Stand-in for Glide's RequestListener: told when an image load succeeds or fails (the callbacks without the model,
// target and data-source arguments, which no caller reads).
package com.bumptech.glide.request;

public interface RequestListener<R> {
    void onResourceReady(Object resource);

    void onLoadFailed();
}
