package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, which can't be had here: an HTTP server on 127.0.0.1:80 (the
 * JVM's hosts file, stubs/backend/hosts, points backend.example at it) holding the posts of
 * stubs/backend/posts.json in memory. POST /api takes the app's multipart forms and acts by their
 * "action", answering "ok" when it acted; /data/profileimg/NAME and /data/postimg/NAME serve the
 * placeholder images in stubs/backend/img.
 */
public class BackendServer {
    public static final int PAGE_SIZE = 5;
    private static final Path DIR = Paths.get("stubs", "backend");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    public static class Post {
        public long id;
        public String userId, username, userimage, title, description, photo, categoryId, phoneNumber, location, insertTime;
        public Set<String> likes = new HashSet<>();
        public Set<String> bookmarks = new HashSet<>();
    }

    private final Gson gson = new Gson();
    public final List<Post> posts;
    /** Reports as "postid:userid". */
    public final List<String> reports = new ArrayList<>();
    public int pageRequests;
    private HttpServer server;

    public BackendServer() throws IOException {
        posts = gson.fromJson(Files.readString(DIR.resolve("posts.json")), new TypeToken<List<Post>>() { }.getType());
    }

    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
        server.createContext("/api", this::api);
        server.createContext("/data/", this::image);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void api(HttpExchange exchange) throws IOException {
        String answer;
        synchronized (this) {
            answer = act(parseForm(exchange));
        }
        send(exchange, 200, answer.getBytes(StandardCharsets.UTF_8));
    }

    private String act(Map<String, String> form) {
        String user = form.getOrDefault("loginuserid", "0");
        String action = form.getOrDefault("action", "");
        if (action.equals("getPosts")) {
            pageRequests++;
            return page(Integer.parseInt(form.get("page")), form.getOrDefault("profileid", "0"), user);
        }
        Post post = posts.stream().filter(p -> String.valueOf(p.id).equals(form.get("postid"))).findFirst().orElse(null);
        if (post == null) return "no such post";
        switch (action) {
            case "postlike":
                return toggle(post.likes, user);
            case "bookmarklike":
                return toggle(post.bookmarks, user);
            case "deletePost":
                if (!post.userId.equals(user)) return "not the owner";
                posts.remove(post);
                return "ok";
            case "reportPost":
                reports.add(post.id + ":" + user);
                return "ok";
            default:
                return "unknown action";
        }
    }

    private static String toggle(Set<String> users, String user) {
        if (!users.remove(user)) users.add(user);
        return "ok";
    }

    /** Page number page of the posts (of profileId's user only, unless it is 0), as the user sees them. */
    private String page(int page, String profileId, String user) {
        List<Post> listed = new ArrayList<>();
        for (Post post : posts) if (profileId.equals("0") || post.userId.equals(profileId)) listed.add(post);
        JsonArray out = new JsonArray();
        for (Post post : listed.subList(Math.min(page * PAGE_SIZE, listed.size()), Math.min((page + 1) * PAGE_SIZE, listed.size()))) {
            JsonObject row = gson.toJsonTree(post).getAsJsonObject();
            row.remove("likes");
            row.remove("bookmarks");
            row.addProperty("likecount", post.likes.size());
            row.addProperty("isliked", post.likes.contains(user) ? 1 : 0);
            row.addProperty("isbookmark", post.bookmarks.contains(user) ? 1 : 0);
            out.add(row);
        }
        return out.toString();
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = DIR.resolve("img").resolve(Paths.get(path).getFileName().toString());
        boolean known = path.startsWith("/data/profileimg/") || path.startsWith("/data/postimg/");
        if (known && Files.isRegularFile(file)) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            send(exchange, 200, Files.readAllBytes(file));
        } else {
            send(exchange, 404, new byte[0]);
        }
    }

    private static Map<String, String> parseForm(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        int b = type.indexOf("boundary=");
        if (b < 0) return form;
        for (String part : body.split("--" + Pattern.quote(type.substring(b + 9)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(part);
            if (split < 0 || !name.find() || name.start() > split) continue;
            String value = part.substring(split + 4);
            form.put(name.group(1), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
