// Stand-in for Guava's Closer (shrunk names): closes the stacked resources last-in first; a failure while
// another throwable is already in flight is added to it as suppressed.
package streams;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;

public final class Closer implements Closeable {
    public interface Suppressor { void suppress(Throwable thrown, Throwable suppressed); }

    public static final Suppressor SUPPRESSOR = Throwable::addSuppressed;

    public final Deque<Closeable> stack = new ArrayDeque<>();
    public Throwable thrown;
    private final Suppressor suppressor;

    public Closer(Suppressor suppressor) { this.suppressor = suppressor; }

    @Override
    public void close() throws IOException {
        Throwable failure = thrown;
        while (!stack.isEmpty()) {
            Closeable c = stack.removeFirst();
            try {
                c.close();
            } catch (Throwable e) {
                if (failure == null) failure = e; else suppressor.suppress(failure, e);
            }
        }
        if (thrown == null && failure != null) {
            if (failure instanceof IOException) throw (IOException) failure;
            if (failure instanceof RuntimeException) throw (RuntimeException) failure;
            throw (Error) failure;
        }
    }
}
