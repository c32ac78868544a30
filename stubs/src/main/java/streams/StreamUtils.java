// Stand-in for Guava's CharStreams.readLines (shrunk name): reads every line of a reader into the collector.
package streams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public final class StreamUtils {
    public static Object readLines(Reader reader, LineCollector collector) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        for (String line; (line = in.readLine()) != null; ) {
            if (!collector.processLine(line)) break;
        }
        return collector.getResult();
    }
}
