// Stand-in for Play services' Tasks: forResult gives a task completed with the result.
package com.google.android.gms.tasks;

public final class Tasks {
    public static Task forResult(Object result) {
        Task task = new Task();
        task.complete = true;
        task.result = result;
        return task;
    }
}
