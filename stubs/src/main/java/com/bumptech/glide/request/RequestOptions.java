// Stand-in for Glide's RequestOptions (shrunk as w2.g_2): the placeholder and error drawables of a load.
package imaging;

public class ImageOptions {
    public int placeholder;
    public int error;

    public ImageOptions placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public ImageOptions error(int resId) {
        error = resId;
        return this;
    }
}
