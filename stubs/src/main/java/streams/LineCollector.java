// Stand-in for Guava's line processor of CharStreams.readLines (shrunk name): collects every line into a list.
package streams;

import java.util.ArrayList;
import java.util.List;

public final class LineCollector {
    final List<String> lines = new ArrayList<>();

    public boolean processLine(String line) { lines.add(line); return true; }

    public List<String> getResult() { return lines; }
}
