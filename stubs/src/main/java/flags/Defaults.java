// Stand-in for the Phenotype flag defaults holder (shrunk name): only its instance is read.
package flags;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
}
