// Stand-in for protobuf-lite's Parser (shrunk name); no parsing is called.
package messages;

public interface Parser<T> {
}
