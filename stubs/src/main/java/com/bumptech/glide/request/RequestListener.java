// Stand-in for Glide's RequestListener (shrunk as w2.f_2): told when an image load succeeds or fails.
package imaging;

public interface LoadListener<T> {
    void onLoaded(Object resource);

    void onFailed();
}
