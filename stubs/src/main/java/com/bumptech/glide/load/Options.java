// Stand-in for Glide's Options: load options handed through model loaders.
package com.bumptech.glide.load;

public final class Options {
}
