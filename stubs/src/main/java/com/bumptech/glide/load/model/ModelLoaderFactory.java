// Stand-in for Glide's ModelLoaderFactory (shrunk name).
package app.loader;

public interface ModelLoaderFactory<Model, Data> {
    ModelLoader<Model, Data> build(MultiModelLoaderFactory multiFactory);
}
