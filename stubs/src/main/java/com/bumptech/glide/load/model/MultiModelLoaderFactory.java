// Stand-in for Glide's MultiModelLoaderFactory: builds the loader registered for a model and data class.
package com.bumptech.glide.load.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiModelLoaderFactory {
    private final Map<List<Class<?>>, ModelLoaderFactory<?, ?>> factories = new HashMap<>();

    public <M, D> void append(Class<M> model, Class<D> data, ModelLoaderFactory<M, D> factory) {
        // A second append for the same pair replaces the first, unlike Glide, which keeps both.
        factories.put(List.of(model, data), factory);
    }

    @SuppressWarnings("unchecked")
    public <M, D> ModelLoader<M, D> build(Class<M> model, Class<D> data) {
        ModelLoaderFactory<M, D> factory = (ModelLoaderFactory<M, D>) factories.get(List.of(model, data));
        if (factory == null) throw new IllegalArgumentException("No loader for " + model + " -> " + data);
        return factory.build(this);
    }
}
