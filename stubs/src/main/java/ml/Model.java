// Stand-in for the Facebook SDK's on-device ML model (shrunk name).
package ml;

public final class Model {
}
