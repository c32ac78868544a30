// Stand-in for Glide's ModelLoader: turns a model into the data to load.
package com.bumptech.glide.load.model;

import com.bumptech.glide.load.Options;

public interface ModelLoader<Model, Data> {
    /** Stand-in for Glide's LoadData: the key of the source to load. */
    final class LoadData<Data> {
        public final Object sourceKey;

        public LoadData(Object sourceKey) { this.sourceKey = sourceKey; }
    }

    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);
}
