// Stand-in for Glide's Options (shrunk name): load options handed through model loaders.
package options;

public final class Options {
}
