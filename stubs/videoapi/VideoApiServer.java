// Stand-in for the video API, which can't be reached here: an HTTP server on a loopback port answering
// GET /videos?search=..&limit=.. from catalog.tsv beside it ("id<TAB>seconds<TAB>title" a line)
// with the videos whose title holds every searched word, and serving thumb.png as every thumbnail.
package videoapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoApiServer {
    private final HttpServer server;
    private final List<String> catalog;

    public VideoApiServer(File folder) throws IOException {
        catalog = Files.readAllLines(new File(folder, "catalog.tsv").toPath());
        byte[] thumbnail = Files.readAllBytes(new File(folder, "thumb.png").toPath());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/thumb/", exchange -> send(exchange, thumbnail));
        server.createContext("/videos", exchange -> {
            try {
                send(exchange, videos(exchange.getRequestURI().getRawQuery()));
            } catch (JSONException e) {
                throw new IOException(e);
            }
        });
        server.start();
    }

    public String root() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The real API's answer also carries paging fields such as page, limit, has_more and total
     * beside list; this stub sends only list.
     */
    private byte[] videos(String rawQuery) throws JSONException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(keyValue[0], URLDecoder.decode(keyValue.length > 1 ? keyValue[1] : "", StandardCharsets.UTF_8));
        }
        String[] words = query.getOrDefault("search", "").toLowerCase().trim().split("\\s+");
        int limit = Integer.parseInt(query.getOrDefault("limit", "10"));
        JSONArray list = new JSONArray();
        for (String line : catalog) {
            String[] video = line.split("\t", 3);
            if (Arrays.stream(words).allMatch(video[2].toLowerCase()::contains) && list.length() < limit) {
                list.put(new JSONObject().put("id", video[0]).put("title", video[2])
                        .put("duration", Integer.parseInt(video[1]))
                        .put("thumbnail_360_url", root() + "/thumb/" + video[0] + ".png"));
            }
        }
        return new JSONObject().put("list", list).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
