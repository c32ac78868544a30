// Stand-in for Picasso (shrunk as gb.u_2): get() and load(path) start an ImageRequest.
package imageloader;

public class ImageLoader {
    public enum Priority { HIGH }

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader get() {
        return INSTANCE;
    }

    public ImageRequest load(String path) {
        return new ImageRequest(path, 0, 0);
    }
}
