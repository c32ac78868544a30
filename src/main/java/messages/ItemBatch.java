/*
 * Defines a message holding a header, details and a repeated list of items. One default instance
 * is built when the class loads, and it backs both builders and parsing. The dynamicMethod
 * dispatcher hands out new instances, builders, the field layout, the default instance and a
 * lazily built shared parser. Static helpers change an instance's fields directly.
 */
package messages;

import java.util.Objects;

public final class ItemBatch extends MessageBase<ItemBatch, ItemBatch.Builder> implements MessageOrBuilder {

    private static final ItemBatch DEFAULT_INSTANCE;
    /**
     * Volatile, so the double-checked locking in dispatch case 5 shows other threads a fully built
     * parser.
     */
    private static volatile Parser<ItemBatch> PARSER;
    /**
     * Presence bits; setHeader sets bit 1.
     */
    private int bitField;
    private Header header;
    private Details details;
    /**
     * Starts as the shared empty list, which addAllItems replaces with a mutable copy before its
     * first write.
     */
    private ItemList<Item> items = (ItemList<Item>) (ItemList) ArrayItemList.EMPTY;

    static {
        DEFAULT_INSTANCE = new ItemBatch();
        registerDefaultInstance(ItemBatch.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The argument is mapped to the requested operation through the shared dispatch table.
        switch (DynamicMethodMap.INDEX[method - 1]) {
            case 1:
                return new ItemBatch();
            case 2:
                return new ItemBatch.Builder();
            case 3:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", Item.class});
            case 4:
                return ItemBatch.DEFAULT_INSTANCE;
            case 5: {
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (ItemBatch.class) {
                        // Reads again under the lock so two racing threads never create two
                        // parsers.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new MessageBase.DefaultParser<>();
                            PARSER = (Parser) parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
        }
        // Reached for any table value other than 1 through 7.
        throw new UnsupportedOperationException();
    }

    /**
     * Only the instance is checked for null; the value is stored as given and bit 1 is set either
     * way.
     */
    public static void setHeader(ItemBatch instance, Header value) {
        Objects.requireNonNull(instance);
        instance.header = value;
        instance.bitField |= 1;
    }

    public static void addAllItems(ItemBatch instance, Iterable<? extends Item> values) {
        // An immutable list is copied first, with capacity 10 when empty or double its size
        // otherwise, so 4 items give capacity 8.
        if (!instance.items.isMutable()) {
            ItemList<Item> list = instance.items;
            int size = list.size();
            instance.items = list.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
        }
        Lists.addAll(values, instance.items);
    }

    public static ItemBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ItemBatch.Builder newBuilder() {
        return (ItemBatch.Builder)DEFAULT_INSTANCE.newBuilderForType();
    }

    public static final class Builder extends MessageBase.BuilderBase<ItemBatch, ItemBatch.Builder> implements MessageOrBuilder {
        public Builder() {
            super(ItemBatch.getDefaultInstance());
        }
    }
}
