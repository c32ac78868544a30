// Stand-in for the Facebook SDK's GraphResponse (shrunk name).
package sdk;

public final class ServerResponse {
}
