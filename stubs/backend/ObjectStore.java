// Stand-in for the object store the app uploads files to (Huawei OBS, an outside storage
// service): objects are PUT at their path under /obs/ and read back with GET, kept in memory.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ObjectStore implements HttpHandler {
    public static final String ROOT = "/obs/";

    /** Object path -> content. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    void clear() {
        objects.clear();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(ROOT.length());
        byte[] answer = new byte[0];
        int status = 200;
        if ("PUT".equals(exchange.getRequestMethod())) {
            objects.put(key, Backend.readAll(exchange.getRequestBody()));
        } else if (objects.containsKey(key)) {
            answer = objects.get(key);
        } else {
            status = 404;
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
