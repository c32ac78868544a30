// Stand-in for the Facebook SDK's AccessTokenAppIdPair (shrunk name): equal when token and app id are equal.
package events;

import java.util.Objects;

public final class AccessTokenKey {
    public final String accessToken;
    public final String appId;

    public AccessTokenKey(String accessToken, String appId) {
        this.accessToken = accessToken;
        this.appId = appId;
    }

    @Override public boolean equals(Object o) {
        return o instanceof AccessTokenKey && Objects.equals(accessToken, ((AccessTokenKey) o).accessToken)
                && Objects.equals(appId, ((AccessTokenKey) o).appId);
    }

    @Override public int hashCode() { return Objects.hash(accessToken, appId); }
}
