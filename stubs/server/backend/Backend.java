/*
 * Backend stand-in: serves, on this machine, the hosts that the app calls and that can't be had
 * here, from the data files of a folder read at start:
 *  - the web API (media.example, videos.example): api.php from api.json, images under upload/;
 *  - the Firebase database (<path>.json, the node at that path of firebase.json) and storage
 *    (files by path).
 * The app's host names stay as written; runs and tests reach this server through the JVM's proxy
 * settings (http.proxyHost, http.proxyPort). Arguments: <port> <data folder>.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Backend {
    private final HttpServer server;
    private final File data;
    private final JSONArray categories;
    private final JSONArray videos;
    private final JSONObject database;

    public Backend(int port, File data) throws Exception {
        this.data = data;
        JSONObject api = new JSONObject(read(new File(data, "api.json")));
        categories = api.getJSONArray("categories");
        videos = api.getJSONArray("videos");
        database = new JSONObject(read(new File(data, "firebase.json")));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Backend stand-in on port " + backend.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/api.php")) {
                String body = read(exchange);
                Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
                params.putAll(params(body));
                send(exchange, 200, "application/json", api(params).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith(".json")) {
                Object node = database;
                for (String key : path.substring(1, path.length() - ".json".length()).split("/")) {
                    if (!key.isEmpty()) node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
                send(exchange, 200, "application/json", String.valueOf(node).getBytes(StandardCharsets.UTF_8));
            } else {
                File file = new File(data, path.substring(1));
                if (file.isFile()) {
                    // Every file goes out typed image/png whatever it holds, while Firebase
                    // storage answers with the content type stored for the file.
                    send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** latest=N: the N newest videos; cat_id=X: the videos of category X; else the categories. */
    private JSONObject api(Map<String, String> params) throws Exception {
        JSONArray answer = new JSONArray();
        if (!params.containsKey("latest") && !params.containsKey("cat_id")) {
            answer = categories;
        } else {
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.getJSONObject(i);
                if (!params.containsKey("cat_id") || video.getString("cat_id").equals(params.get("cat_id"))) {
                    list.add(withCategoryName(video));
                }
            }
            if (params.containsKey("latest")) {
                list.sort((a, b) -> Integer.compare(b.optInt("id"), a.optInt("id")));
                list = list.subList(0, Math.min(list.size(), Integer.parseInt(params.get("latest"))));
            }
            for (JSONObject video : list) answer.put(video);
        }
        return new JSONObject().put("YourVideosChannel", answer);
    }

    private JSONObject withCategoryName(JSONObject video) throws Exception {
        JSONObject row = new JSONObject(video.toString());
        for (int i = 0; i < categories.length(); i++) {
            JSONObject category = categories.getJSONObject(i);
            if (category.getString("cid").equals(video.getString("cat_id"))) {
                row.put("category_name", category.getString("category_name"));
            }
        }
        return row;
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return params;
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
