// Stand-in for the shrunk Play-services/Kotlin callback interfaces that SwitchableHolder serves: a remote call's
// dispatch and the item-list views.
package values;

import java.util.List;

public interface Callbacks {
    void dispatch(Object source, Object transaction);

    iterators.Iterator buildIterator();

    List getItems();

    boolean isSingleItem();
}
