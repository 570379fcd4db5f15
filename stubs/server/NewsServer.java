// Stands in for the news server behind ApiInterface: seeded from news-data.json, state kept in memory.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class NewsServer {
    static class User {
        Map<String, String> details;
        String token = UUID.randomUUID().toString();
        Set<Long> favourites = new LinkedHashSet<>();
    }

    final HttpServer http;
    final JsonObject data;
    final Map<Long, JsonObject> items = new HashMap<>();
    final Map<Long, String> categories = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<Long, JsonArray> comments = new HashMap<>();

    NewsServer(HttpServer http) {
        this.http = http;
        data = new Gson().fromJson(new InputStreamReader(NewsServer.class.getResourceAsStream("/server/news-data.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement e : data.getAsJsonArray("items")) {
            items.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("categories")) {
            categories.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject().get("title").getAsString());
        }
        http.createContext("/", this::handle);
    }

    public static NewsServer start(int port) throws IOException {
        NewsServer server = new NewsServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        if (path.startsWith("images/") && path.endsWith(".png")) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            out = png(Integer.parseInt(path.substring(7, path.length() - 4), 16));
        } else {
            Map<String, String> p = new HashMap<>();
            String text = new String(body, StandardCharsets.UTF_8);
            if (path.equals("articleList")) {
                new Gson().fromJson(text, JsonObject.class).entrySet().forEach(e -> p.put(e.getKey(), e.getValue().getAsString()));
            } else {
                for (String pair : text.split("&")) {
                    String[] kv = pair.split("=", 2);
                    if (kv.length == 2) {
                        p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                    }
                }
            }
            JsonObject reply = reply(path, p);
            if (reply == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            out = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    JsonObject reply(String path, Map<String, String> p) {
        JsonObject r = new JsonObject();
        r.addProperty("message", "Success");
        User user = user(p.get("userId"), p.get("securityToken"));
        JsonObject item = items.get(number(p.getOrDefault("id", p.get("article_id"))));
        switch (path) {
            case "signup":
                user = new User();
                user.details = p;
                users.add(user);
                r.addProperty("user", users.size());
                r.addProperty("securitytoken", user.token);
                return r;
            case "appOpen":
                if (user == null) r.addProperty("message", "Unknown user");
                return r;
            case "userProfile":
                if (user == null || !"get".equals(p.get("actionType"))) {
                    r.addProperty("message", user == null ? "Unknown user" : "Unknown action");
                } else {
                    r.addProperty("name", user.details.get("name"));
                    r.addProperty("email", user.details.get("email"));
                }
                return r;
            case "categoryList":
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.addProperty("imageUrl", url() + "images/" + c.get("color").getAsString().substring(1) + ".png");
                    list.add(c);
                }
                r.add("categoryList", list);
                return r;
            case "articleList":
                list = list(i -> !isVideo(i) && i.get("category").getAsString().equals(p.get("category_id")));
                r.add("slider", list.isEmpty() ? new JsonObject() : list.get(0));
                r.add("articleList", list);
                return r;
            case "videoList":
                r.add("videoList", list(this::isVideo));
                return r;
            case "searchArticles":
                String search = p.getOrDefault("search", "").toLowerCase();
                r.add("articles", list(i -> !isVideo(i) && (i.get("title").getAsString() + "\n"
                        + i.get("description").getAsString()).toLowerCase().contains(search)));
                return r;
            case "favouriteList":
                list = new JsonArray();
                for (long id : user == null ? Set.<Long>of() : user.favourites) {
                    list.add(show(items.get(id)));
                }
                r.add("favouritelist", list);
                return r;
            case "articleDetail":
            case "videoDetail":
                if (item == null) {
                    r.addProperty("message", "No such item");
                    return r;
                }
                item.addProperty("views", item.get("views").getAsLong() + 1);
                r.add("article", show(item));
                r.add("suggested", list(i -> i != item && isVideo(i) == isVideo(item) && i.get("category").equals(item.get("category"))));
                JsonArray ads = data.getAsJsonArray("ads");
                JsonObject ad = ads.get((int) (item.get("id").getAsLong() % ads.size())).getAsJsonObject();
                JsonObject customAd = new JsonObject();
                customAd.addProperty("imageUrl", image(ad));
                customAd.addProperty("actionUrl", ad.get("action").getAsString());
                r.add("customAd", customAd);
                r.addProperty("bookmark", user != null && user.favourites.contains(item.get("id").getAsLong()));
                return r;
            case "addFavourite":
                if (user == null || item == null) {
                    r.addProperty("message", user == null ? "Unknown user" : "No such item");
                } else if (!user.favourites.remove(item.get("id").getAsLong())) {
                    user.favourites.add(item.get("id").getAsLong());
                }
                return r;
            case "commentList":
                if (item == null) {
                    r.addProperty("message", "No such item");
                    return r;
                }
                JsonArray all = comments.computeIfAbsent(item.get("id").getAsLong(), k -> new JsonArray());
                String text = p.get("body");
                if (user == null && "post".equals(p.get("actionType"))) {
                    r.addProperty("message", "Unknown user");
                } else if ("post".equals(p.get("actionType")) && text != null && !text.isEmpty()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("commenter", user.details.get("name"));
                    c.addProperty("body", text);
                    c.addProperty("createdAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                    all.add(c);
                }
                r.addProperty("articletitle", item.get("title").getAsString());
                r.addProperty("commentCount", all.size());
                r.add("allComment", all);
                return r;
            default:
                return null;
        }
    }

    User user(String id, String token) {
        long n = number(id);
        return n > 0 && n <= users.size() && users.get((int) n - 1).token.equals(token) ? users.get((int) n - 1) : null;
    }

    static long number(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    boolean isVideo(JsonObject item) {
        return item.has("video");
    }

    /** The items that match, newest first, as the app shows them. */
    JsonArray list(java.util.function.Predicate<JsonObject> filter) {
        JsonArray list = new JsonArray();
        items.values().stream().filter(filter)
                .sorted((a, b) -> b.get("updatedAt").getAsString().compareTo(a.get("updatedAt").getAsString()))
                .collect(Collectors.toList()).forEach(i -> list.add(show(i)));
        return list;
    }

    JsonObject show(JsonObject item) {
        JsonObject o = new JsonObject();
        for (String key : new String[] {"id", "title", "description", "updatedAt", "views"}) {
            o.add(key, item.get(key));
        }
        if (item.has("source")) o.add("sourceUrl", item.get("source"));
        o.addProperty("imageUrl", image(item));
        o.addProperty("categoryName", categories.get(item.get("category").getAsLong()));
        JsonArray all = comments.get(item.get("id").getAsLong());
        o.addProperty("commentCount", all == null ? 0 : all.size());
        return o;
    }

    String image(JsonObject o) {
        return url() + "images/" + o.get("image").getAsString() + ".png";
    }

    /** A 64x40 PNG of one colour. */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < 40; y++) {
                z.write(0);
                for (int x = 0; x < 64; x++) {
                    z.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 137, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(64).putInt(40).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] head = ByteBuffer.allocate(8).putInt(body.length).put(type.getBytes(StandardCharsets.US_ASCII)).array();
        CRC32 crc = new CRC32();
        crc.update(head, 4, 4);
        crc.update(body);
        out.write(head);
        out.write(body);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
