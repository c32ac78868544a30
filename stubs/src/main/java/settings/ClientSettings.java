// Stand-in for the shrunk client settings built from a constants set.
package settings;

import config.Constants;

public final class ClientSettings {
    public final Constants constants;

    public ClientSettings(Constants constants) { this.constants = constants; }
}
