// Stand-in for the Facebook SDK's LoggingBehavior (shrunk name).
package sdk;

public enum LoggingBehavior {
    APP_EVENTS
}
