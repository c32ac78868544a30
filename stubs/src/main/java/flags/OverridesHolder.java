// Stand-in for Phenotype's hermetic-file-overrides cache (shrunk name): the process-wide result of the overrides read.
package flags;

import com.google.common.base.Optional;

public final class OverridesHolder {
    public static volatile Optional<?> cached;
}
