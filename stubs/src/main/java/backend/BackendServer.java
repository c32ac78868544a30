// Stand-in for the app's own backend: a small com.sun.net.httpserver server on 127.0.0.1 serving the config, the
// content zip (stubs/data, JSON files encrypted as AppHelper.decrypt reads them) and the support/review/subscription POSTs.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    // Kept in the system properties so every class loader (e.g. each Robolectric sandbox) shares one server.
    private static final String KEY = "backend.stand-in";
    private static final String BASE = System.getProperty("backend.url", "http://127.0.0.1:8765/");
    private static final String OK = "{\"code\":\"1\",\"message\":\"Received\"}";

    private BackendServer() {}

    /** Starts the server unless it is already running; builds content.zip from the data folder. */
    public static synchronized void start() {
        if (System.getProperties().get(KEY) != null) {
            return;
        }
        try {
            File data = new File(System.getProperty("backend.data", "stubs/data"));
            String config = new String(Files.readAllBytes(new File(data, "config.json").toPath()), StandardCharsets.UTF_8)
                    .replace("{base}", BASE);
            byte[] zip = buildZip(data, config);
            Map<String, Object> state = new ConcurrentHashMap<>();
            URI uri = URI.create(BASE);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
            server.createContext("/", exchange -> answer(exchange, state, config, zip));
            server.start();
            System.getProperties().put(KEY, state);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    /** Raw request bodies received on path (e.g. "/support"), oldest first. */
    @SuppressWarnings("unchecked")
    public static List<String> received(String path) {
        start();
        Map<String, Object> state = (Map<String, Object>) System.getProperties().get(KEY);
        return (List<String>) state.computeIfAbsent(path, p -> java.util.Collections.synchronizedList(new ArrayList<String>()));
    }

    /** While failing, every request is answered with HTTP 503 (to show the app's error paths). */
    public static void setFailing(boolean failing) {
        System.setProperty("backend.failing", String.valueOf(failing));
    }

    private static void answer(HttpExchange exchange, Map<String, Object> state, String config, byte[] zip) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] out;
        int status = 200;
        if (Boolean.getBoolean("backend.failing")) {
            status = 503;
            out = "{}".getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/config")) {
            out = config.getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/content.zip")) {
            out = zip;
        } else if (path.equals("/support") || path.equals("/review") || path.equals("/subscription")) {
            out = OK.getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            out = "{}".getBytes(StandardCharsets.UTF_8);
        }
        if (status == 200) {
            received(path).add(body);
        }
        exchange.getResponseHeaders().set("Content-Type", path.endsWith(".zip") ? "application/zip" : "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Zips every file of the data folder but the config; JSON files are encrypted and Base64-encoded (no wrap). */
    private static byte[] buildZip(File data, String config) throws Exception {
        Cipher cipher = Cipher.getInstance(value(config, "cipherTransformation"));
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(value(config, "secretKey").getBytes(StandardCharsets.UTF_8),
                value(config, "cipherAlgorithm")));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File file : data.listFiles()) {
                if (file.getName().equals("config.json")) {
                    continue;
                }
                byte[] content = Files.readAllBytes(file.toPath());
                if (file.getName().endsWith(".json")) {
                    content = Base64.getEncoder().encode(cipher.doFinal(content));
                }
                zip.putNextEntry(new ZipEntry(file.getName()));
                zip.write(content);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static String value(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        if (!m.find()) {
            throw new IllegalArgumentException("config lacks " + key);
        }
        return m.group(1);
    }

    /** Runs the stand-in until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in on " + BASE);
        Thread.currentThread().join();
    }
}
