package messages;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class ItemBatchTest {
    private static Object field(ItemBatch batch, String name) throws Exception {
        Field f = ItemBatch.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(batch);
    }

    @Test
    public void builderCopiesDefaultOnWriteAndBuilds() throws Exception {
        ItemBatch def = ItemBatch.getDefaultInstance();
        ItemBatch.Builder builder = ItemBatch.newBuilder();
        ItemBatch batch = builder.instanceForWrite();
        Header header = new Header();
        ItemBatch.setHeader(batch, header);
        ItemBatch.addAllItems(batch, List.of(new Item(), new Item()));
        ItemBatch.addAllItems(batch, List.of(new Item()));
        // build() must hand back the very instance that instanceForWrite gave out.
        assertSame(batch, builder.build());
        assertSame(header, field(batch, "header"));
        assertEquals(3, ((List<?>) field(batch, "items")).size());
        // The default instance must stay empty, so the writes above must not reach it.
        assertTrue(((List<?>) field(def, "items")).isEmpty());
        assertTrue(def.isInitialized());
        assertSame(def.dynamicMethod(MessageBase.GET_PARSER), def.dynamicMethod(MessageBase.GET_PARSER));
    }
}
