// Stand-in for the Facebook SDK's AppEvent (shrunk name): a named event.
package events;

public final class AppEvent {
    public final String name;

    public AppEvent(String name) { this.name = name; }
}
