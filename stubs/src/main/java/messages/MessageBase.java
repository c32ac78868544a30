// Stand-in for protobuf-lite's GeneratedMessageLite (shrunk names): default instances by class, and builders and
// parsers obtained through the message's dynamicMethod.
package messages;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageBase<M extends MessageBase<M, B>, B extends MessageBase.BuilderBase<M, B>> {
    /** dynamicMethod numbers, mapped one to one by DynamicMethodMap.INDEX. */
    public static final int NEW_MUTABLE_INSTANCE = 1, NEW_BUILDER = 2, BUILD_MESSAGE_INFO = 3, GET_DEFAULT_INSTANCE = 4,
            GET_PARSER = 5, GET_MEMOIZED_IS_INITIALIZED = 6, SET_MEMOIZED_IS_INITIALIZED = 7;

    private static final Map<Class<?>, MessageBase<?, ?>> defaults = new ConcurrentHashMap<>();

    protected static <T extends MessageBase<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        defaults.put(type, instance);
    }

    public static <T extends MessageBase<?, ?>> T getDefaultInstance(Class<T> type) {
        return type.cast(defaults.get(type));
    }

    public abstract Object dynamicMethod(int method);

    @SuppressWarnings("unchecked")
    public final B newBuilderForType() { return (B) dynamicMethod(NEW_BUILDER); }

    public final boolean isInitialized() { return (Byte) dynamicMethod(GET_MEMOIZED_IS_INITIALIZED) == 1; }

    public static class DefaultParser<T> implements Parser<T> {
    }

    /** Copies on first write, so the default instance the builder starts from is never changed. */
    public abstract static class BuilderBase<M extends MessageBase<M, B>, B extends BuilderBase<M, B>> implements MessageOrBuilder {
        protected final M defaultInstance;
        protected M instance;

        @SuppressWarnings("unchecked")
        protected BuilderBase(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = defaultInstance;
        }

        @SuppressWarnings("unchecked")
        public final M instanceForWrite() {
            if (instance == defaultInstance) instance = (M) defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE);
            return instance;
        }

        /**
         * No isInitialized check and no freeze, unlike protobuf-lite; later writes through this
         * builder change the returned message.
         */
        public final M build() { return instance; }
    }
}
