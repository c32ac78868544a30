// Stand-in for the shrunk item type that SwitchableHolder's lists hold: fixed items can be snapshotted.
package items;

public interface Item {
    boolean isFixed();
}
