package app.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * A Uri loader for http/https Uris.
 *
 */
public final class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

  /**
   * A factory for producing {@link InputStream}s from {@link Uri}s.
   */
  public static final class UriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Loading is delegated to whatever loader the multi-factory has registered for GlideUrl to
      // InputStream.
      return new HttpUriLoader<InputStream>(multiFactory.build(
          GlideUrl.class, InputStream.class));
    }
  }
  public static final Set<String> schemes = Collections.unmodifiableSet(
      new HashSet<>(Arrays.asList("http", "https")));

  public final ModelLoader<GlideUrl, Data> urlLoader;

  public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
    this.urlLoader = urlLoader;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
    // The whole Uri string is passed on unchanged, so the query and fragment reach the url loader
    // too.
    GlideUrl url = new GlideUrl(uri.toString());

    return urlLoader.buildLoadData(url, width, height, options);
  }

  @Override
  public boolean handles(Uri uri) {
    // A relative Uri has a null scheme; contains(null) on this HashSet returns false, so it is not
    // handled.
    return schemes.contains(uri.getScheme());
  }
}
