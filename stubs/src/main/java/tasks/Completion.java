// Stand-in for Play services' TaskCompletionSource (shrunk name): completes its task with a result.
package tasks;

public final class Completion {
    public final Task task = new Task();

    public void complete(Object result) {
        if (task.complete) throw new IllegalStateException("Task is already complete");
        task.result = result;
        task.complete = true;
    }
}
