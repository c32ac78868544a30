// Stand-in for Phenotype's overrides supplier (shrunk name).
package flags;

public interface OverrideSource {
    Object loadOverrides();
}
