// Stand-in for Play services' Continuation (shrunk name): maps a finished task to a result.
package tasks;

public interface Continuation {
    Object then(Task task);
}
