// Stand-in for protobuf-lite's MessageLiteOrBuilder (shrunk name).
package messages;

public interface MessageOrBuilder {
}
