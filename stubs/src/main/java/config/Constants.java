// Stand-in for the shrunk client constants: DEFAULT is the only value used.
package config;

public enum Constants {
    DEFAULT
}
