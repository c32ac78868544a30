// Stand-in for Play services' Task (shrunk name): a result that is complete or pending.
package tasks;

public class Task {
    boolean complete;
    Object result;

    public static Task forResult(Object result) {
        Task task = new Task();
        task.complete = true;
        task.result = result;
        return task;
    }

    public boolean isSuccessful() { return complete; }

    public Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        return result;
    }
}
