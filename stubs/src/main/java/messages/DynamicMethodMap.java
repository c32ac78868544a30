// Stand-in for protobuf-lite's MethodToInvoke switch map (shrunk name): method number n maps to case n.
package messages;

public final class DynamicMethodMap {
    public static final int[] INDEX = {1, 2, 3, 4, 5, 6, 7};
}
