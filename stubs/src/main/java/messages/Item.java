// Stand-in for a generated protobuf-lite message type (shrunk name) that ItemBatch holds.
package messages;

public final class Item {
}
