// Stand-in for the Facebook SDK's ModelManager (shrunk name): a task's loaded model, its file and what runs when ready.
package ml;

import java.io.File;

public final class ModelManager {
    public static final class TaskHandler {
        public Model model;
        public File file;
        public Runnable onReady;
    }
}
