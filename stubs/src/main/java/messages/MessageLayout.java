// Stand-in for protobuf-lite's RawMessageInfo (shrunk name): a message's default instance, info string and field objects.
package messages;

public final class MessageLayout {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageLayout(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
