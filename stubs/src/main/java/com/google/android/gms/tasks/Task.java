// Stand-in for Play services' Task: a result that is complete or pending.
package com.google.android.gms.tasks;

public class Task {
    boolean complete;
    Object result;

    public boolean isSuccessful() { return complete; }

    public Object getResult() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        return result;
    }
}
