// Stand-in for the app's backend server, which cannot be had here; it answers every path the app
// calls (util/ApiPath, BookInfoViewModel) from state kept in memory, seeded from stubs/seed.json.
package backend;

import com.example.xiaoshuo.entity.Book;
import com.example.xiaoshuo.entity.BookShelf;
import com.example.xiaoshuo.entity.Category;
import com.example.xiaoshuo.entity.Chapter;
import com.example.xiaoshuo.entity.CommentInfo;
import com.example.xiaoshuo.entity.Gaorenqi;
import com.example.xiaoshuo.entity.Haokan;
import com.example.xiaoshuo.entity.History;
import com.example.xiaoshuo.entity.Rating;
import com.example.xiaoshuo.entity.Result;
import com.example.xiaoshuo.entity.SearchKeyword;
import com.example.xiaoshuo.entity.User;
import com.example.xiaoshuo.entity.Xiangfa;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BackendServer {

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private static final long DAY = 24L * 60 * 60 * 1000;
    // 飙升 counts the reads of this many last days
    private static final long RECENT = 7 * DAY;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Random random = new Random();
    private int nextId = 1000;

    // Everything is kept as JSON objects named as the app's entities; responses go through the
    // entity classes so only their fields are sent.
    private final List<JsonObject> categories = new ArrayList<>();
    private final List<JsonObject> books = new ArrayList<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> reads = new ArrayList<>();
    private final List<JsonObject> history = new ArrayList<>();
    private final List<JsonObject> shelf = new ArrayList<>();
    private final List<JsonObject> scores = new ArrayList<>();
    private final List<JsonObject> ratings = new ArrayList<>();
    private final List<JsonObject> replies = new ArrayList<>();
    private final List<JsonObject> likes = new ArrayList<>();
    private final List<JsonObject> haokan = new ArrayList<>();
    private final List<JsonObject> xiangfa = new ArrayList<>();
    private final List<JsonObject> cuigeng = new ArrayList<>();
    private final Map<String, Integer> keywords = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> covers = new HashMap<>();

    private BackendServer(int port, String seedPath) throws IOException {
        loadSeed(seedPath);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, System.getProperty("backend.seed", "stubs/seed.json"));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The last code sent to this mobile and not yet used, or null.
     */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(Integer.getInteger("backend.port", 8080));
        System.out.println("Backend listening on http://127.0.0.1:" + backend.port() + "/");
    }

    // ---- seed ----

    private void loadSeed(String seedPath) throws IOException {
        JsonObject seed;
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("image", "cover/category" + str(c, "id") + ".png");
            categories.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            b.addProperty("avatar", "cover/" + str(b, "id") + ".png");
            int words = 0;
            for (JsonElement ch : b.getAsJsonArray("chapters")) {
                words += str(ch.getAsJsonObject(), "content").replaceAll("[\\s\u3000]", "").length();
            }
            b.addProperty("wordCount", words);
            books.add(b);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.add(e.getAsJsonObject());
        }
        // Activity in the seed is dated in days before the start.
        for (JsonElement e : seed.getAsJsonArray("history")) {
            JsonObject h = e.getAsJsonObject();
            addRead(h, now - h.get("daysAgo").getAsLong() * DAY);
        }
        for (JsonElement e : seed.getAsJsonArray("pingfen")) {
            scores.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("ratings")) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("addTime", now - r.remove("daysAgo").getAsLong() * DAY);
            ratings.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("replies")) {
            JsonObject r = e.getAsJsonObject();
            r.addProperty("addTime", now - r.remove("daysAgo").getAsLong() * DAY);
            replies.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("likes")) {
            likes.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("keywords")) {
            JsonObject k = e.getAsJsonObject();
            keywords.put(str(k, "keyword"), k.get("count").getAsInt());
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            JsonObject body = new JsonObject();
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement parsed = text.isBlank() ? null : JsonParser.parseString(text);
                if (parsed != null && parsed.isJsonObject()) {
                    body = parsed.getAsJsonObject();
                }
            }
            if (path.startsWith("cover/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", cover(path.substring(6, path.length() - 4)));
                return;
            }
            JsonElement answer;
            synchronized (this) {
                answer = route(path, q, body);
            }
            if (answer == null) {
                send(ex, 404, "application/json; charset=utf-8",
                        gson.toJson(result("未找到: " + path)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(result("服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /**
     * The answer for one request, or null for an unknown path (or book).
     */
    private JsonElement route(String path, Map<String, String> q, JsonObject body) {
        String bookId = q.get("bookId");
        String userId = q.get("userId");
        switch (path) {
            // ---- books ----
            case "book/info": {
                JsonObject b = book(bookId);
                return b == null ? null : bookInfo(b, null);
            }
            case "book/chapters": {
                JsonArray list = new JsonArray();
                JsonObject b = book(bookId);
                if (b != null) {
                    for (JsonElement ch : b.getAsJsonArray("chapters")) {
                        list.add(as(ch.getAsJsonObject(), Chapter.class));
                    }
                }
                return list;
            }
            case "book/searchSuggests": {
                // Suggestions cycle through the catalogue so each "换一批" gets a batch.
                List<JsonObject> list = filter(books, b -> ofType(b, q.get("type")));
                return bookList(page(list, q.get("pageIndex"), q.get("pageSize"), true));
            }
            case "book/booksByCategory": {
                String parentId = q.get("parentId");
                return bookList(filter(books, b -> ofType(b, q.get("type")) && inCategory(b, parentId)));
            }
            case "book/searchBook": {
                String categoryId = str(body, "categoryId");
                String keyword = str(body, "keyword") == null ? "" : str(body, "keyword").trim();
                // Only a search's first page counts towards the hot keywords.
                if (!keyword.isEmpty() && intOf(q.get("pageIndex"), 0) == 0) {
                    keywords.merge(keyword, 1, Integer::sum);
                }
                String k = keyword.toLowerCase(Locale.ROOT);
                List<JsonObject> list = filter(books, b -> inCategory(b, categoryId) && (k.isEmpty()
                        || (str(b, "title") + " " + str(b, "author") + " " + str(b, "tags") + " "
                        + str(category(str(b, "categoryId")), "name")).toLowerCase(Locale.ROOT).contains(k)));
                return bookList(page(list, q.get("pageIndex"), q.get("pageSize"), false));
            }
            case "book/gaoRenqi": {
                List<JsonObject> list = new ArrayList<>(books);
                list.sort(Comparator.comparingInt((JsonObject b) -> readCount(str(b, "id"), 0)).reversed());
                return ranking(list, q.get("limit"), 0);
            }
            case "book/rankingTuijian": {
                List<JsonObject> list = filter(books, b -> inCategory(b, q.get("categoryId")));
                list.sort(Comparator.comparingDouble((JsonObject b) -> avg(str(b, "id")))
                        .thenComparingInt(b -> scoresOf(str(b, "id")).size()).reversed());
                return ranking(list, q.get("limit"), 0);
            }
            case "book/rankingRedu": {
                List<JsonObject> list = filter(books, b -> inCategory(b, q.get("categoryId")));
                list.sort(Comparator.comparingInt((JsonObject b) -> readCount(str(b, "id"), 0)).reversed());
                return ranking(list, q.get("limit"), 0);
            }
            case "book/rankingBiaoSheng": {
                long since = System.currentTimeMillis() - RECENT;
                List<JsonObject> list = filter(books, b -> inCategory(b, q.get("categoryId")));
                list.sort(Comparator.comparingInt((JsonObject b) -> readCount(str(b, "id"), since))
                        .thenComparingInt(b -> readCount(str(b, "id"), 0)).reversed());
                return ranking(list, q.get("limit"), since);
            }
            case "book/rankingWanjie": {
                List<JsonObject> list = filter(books, b -> inCategory(b, q.get("categoryId"))
                        && b.get("status").getAsInt() == 2);
                list.sort(Comparator.comparingLong((JsonObject b) -> b.get("updateTime").getAsLong()).reversed());
                return ranking(list, q.get("limit"), 0);
            }

            // ---- categories ----
            case "category/hotSecondCategory":
                return categoryList(page(filter(categories, c -> c.has("hot") && c.get("hot").getAsBoolean()),
                        q.get("pageIndex"), q.get("pageSize"), false));
            case "category/boyCategoryList":
                return categoryList(children("boy", q.getOrDefault("parentId", "0")));
            case "category/girlCategoryList":
                return categoryList(children("girl", q.getOrDefault("parentId", "0")));
            case "category/categoryBoy":
                return categoryList(children("boy", q.get("categoryId")));
            case "category/categoryGirl":
                return categoryList(children("girl", q.get("categoryId")));

            // ---- shelf ----
            case "bookShelf/addBookShelf": {
                JsonObject s = shelfEntry(str(body, "userId"), str(body, "bookId"));
                if (s != null) {
                    s.addProperty("readChapter", intOf(str(body, "readChapter"), 0));
                    return result("该书已在书架中");
                }
                s = new JsonObject();
                s.addProperty("bookId", str(body, "bookId"));
                s.addProperty("userId", str(body, "userId"));
                s.addProperty("readChapter", intOf(str(body, "readChapter"), 0));
                s.addProperty("addTime", System.currentTimeMillis());
                shelf.add(0, s);
                return result("OK");
            }
            case "bookShelf/bookShelfList": {
                JsonArray list = new JsonArray();
                for (JsonObject s : filter(shelf, s -> eq(s, "userId", userId))) {
                    JsonObject o = s.deepCopy();
                    JsonObject b = book(str(s, "bookId"));
                    if (b != null) {
                        o.add("bookInfo", bookInfo(b, null));
                    }
                    list.add(as(o, BookShelf.class));
                }
                return list;
            }
            case "bookShelf/removeBookShelf": {
                // The body maps a book id to the user whose shelf it comes off.
                int removed = 0;
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    JsonObject s = shelfEntry(e.getValue().getAsString(), e.getKey());
                    if (s != null && shelf.remove(s)) {
                        removed++;
                    }
                }
                return result(removed > 0 ? "OK" : "书架中没有这本书");
            }

            // ---- history ----
            case "history/addHistory":
                addRead(body, System.currentTimeMillis());
                return result("OK");
            case "history/historyList": {
                JsonArray list = new JsonArray();
                List<JsonObject> mine = filter(history, h -> eq(h, "userId", userId));
                mine.sort(Comparator.comparingLong((JsonObject h) -> h.get("addTime").getAsLong()).reversed());
                for (JsonObject h : mine) {
                    JsonObject o = h.deepCopy();
                    JsonObject b = book(str(h, "bookId"));
                    if (b != null) {
                        o.add("bookInfo", bookInfo(b, userId));
                    }
                    list.add(as(o, History.class));
                }
                return list;
            }
            case "history/removeHistory": {
                // The body maps a book id to the user whose record of it goes.
                int removed = 0;
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    String user = e.getValue().getAsString();
                    if (history.removeIf(h -> eq(h, "bookId", e.getKey()) && eq(h, "userId", user))) {
                        removed++;
                    }
                }
                return result(removed > 0 ? "OK" : "没有这条阅读记录");
            }
            case "history/totalCount":
                return result(String.valueOf(readCount(bookId, 0)));

            // ---- search keywords ----
            case "searchKeyword/hotSearchKeyword": {
                List<String> list = new ArrayList<>(keywords.keySet());
                list.sort(Comparator.comparingInt((String k) -> keywords.get(k)).reversed());
                JsonArray array = new JsonArray();
                for (String k : list.subList(0, Math.min(list.size(), intOf(q.get("limit"), list.size())))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("keyword", k);
                    array.add(as(o, SearchKeyword.class));
                }
                return array;
            }

            // ---- sign-in ----
            case "smsCode/send": {
                String mobile = q.get("mobile");
                if (mobile == null || !mobile.matches("1\\d{10}")) {
                    return result("手机号格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                // Stands in for the SMS gateway.
                System.out.println("SMS code for " + mobile + ": " + code);
                return result("OK");
            }
            case "user/login": {
                String mobile = q.get("mobile");
                String code = codes.get(mobile);
                if (code == null) {
                    return result("请先获取验证码");
                }
                if (!code.equals(q.get("capture"))) {
                    return result("验证码错误");
                }
                codes.remove(mobile);
                JsonObject user = users.stream().filter(u -> eq(u, "mobile", mobile)).findFirst().orElse(null);
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("id", newId());
                    user.addProperty("nickName", "书友" + mobile.substring(mobile.length() - 4));
                    user.addProperty("avatar", "cover/user" + str(user, "id") + ".png");
                    user.addProperty("mobile", mobile);
                    users.add(user);
                }
                JsonObject r = new JsonObject();
                r.addProperty("result", "OK");
                r.add("ext", as(user, User.class));
                return as(r, Result.class);
            }

            // ---- comments, scores ----
            case "rating/ratingList": {
                JsonArray list = new JsonArray();
                List<JsonObject> of = filter(ratings, r -> eq(r, "bookId", bookId));
                of.sort(Comparator.comparingLong((JsonObject r) -> r.get("addTime").getAsLong()).reversed());
                for (JsonObject r : of) {
                    String id = str(r, "id");
                    JsonObject o = r.deepCopy();
                    o.addProperty("likeCount", filter(likes, l -> eq(l, "commentId", id)).size());
                    o.addProperty("commentCount", filter(replies, c -> eq(c, "commentId", id)).size());
                    o.add("userInfo", as(user(str(r, "userId")), User.class));
                    // The like info is the reader's own like: that of the user named by userId, if any.
                    likes.stream().filter(l -> eq(l, "commentId", id) && eq(l, "userId", userId))
                            .findFirst().ifPresent(l -> o.add("commentLikeInfo", l.deepCopy()));
                    list.add(as(o, Rating.class));
                }
                return list;
            }
            case "rating/addRating":
                add(ratings, body, "bookId", "userId", "comment", "rating");
                return result("OK");
            case "pingfen/addPingFen": {
                // One score per user and book; a new one replaces the old.
                scores.removeIf(s -> eq(s, "bookId", str(body, "bookId")) && eq(s, "userId", str(body, "userId")));
                add(scores, body, "bookId", "userId", "pingFen");
                return result("OK");
            }
            case "pingfen/totalCount":
                return result(String.valueOf(scoresOf(bookId).size()));
            case "pingfen/avg":
                return result(String.format(Locale.ROOT, "%.2f", avg(bookId)));
            case "commentinfo/addComment":
                add(replies, body, "comment", "commentId", "userId", "bookId");
                return result("OK");
            case "commentinfo/commentInfoList": {
                JsonArray list = new JsonArray();
                for (JsonObject c : filter(replies, c -> eq(c, "commentId", q.get("commentId")))) {
                    list.add(as(c, CommentInfo.class));
                }
                return list;
            }
            case "commentlike/addCommentLike":
                if (filter(likes, l -> eq(l, "commentId", str(body, "commentId")) && eq(l, "userId", str(body, "userId"))).isEmpty()) {
                    add(likes, body, "commentId", "userId", "bookId");
                }
                return result("OK");
            case "commentlike/removeCommentLike":
                likes.removeIf(l -> eq(l, "commentId", q.get("commentId")) && eq(l, "userId", userId));
                return result("OK");

            // ---- notes ----
            case "haokan/addHaokan":
                add(haokan, body, "userId", "bookId", "chapterId", "chapterTitle", "content");
                return result("OK");
            case "haokan/haokanList":
                return notes(haokan, userId, bookId, Haokan.class);
            case "haokan/removeHaokan":
                return result(haokan.removeIf(h -> eq(h, "id", q.get("id"))) ? "OK" : "记录不存在");
            case "xiangfa/addXiangfa":
                add(xiangfa, body, "userId", "bookId", "chapterId", "chapterTitle", "source", "content");
                return result("OK");
            case "xiangfa/xiangfaList":
                return notes(xiangfa, userId, bookId, Xiangfa.class);
            case "xiangfa/removeXiangfa":
                return result(xiangfa.removeIf(x -> eq(x, "id", q.get("id"))) ? "OK" : "记录不存在");
            case "cuigeng/addCuigeng":
                add(cuigeng, body, "bookId", "userId");
                return result("OK");
            case "cuigeng/cuigengCount":
                return result(String.valueOf(filter(cuigeng, c -> eq(c, "bookId", bookId)).size()));
            default:
                return null;
        }
    }

    // ---- state helpers ----

    private String newId() {
        return String.valueOf(nextId++);
    }

    /**
     * Keeps the named fields of a posted entity, with a new id and the time added.
     */
    private void add(List<JsonObject> list, JsonObject body, String... fields) {
        JsonObject o = new JsonObject();
        o.addProperty("id", newId());
        for (String f : fields) {
            if (body.has(f)) {
                o.add(f, body.get(f));
            }
        }
        o.addProperty("addTime", System.currentTimeMillis());
        list.add(o);
    }

    /**
     * A read of a book: counted for the rankings and kept as the user's latest record of it.
     */
    private void addRead(JsonObject h, long time) {
        JsonObject read = new JsonObject();
        read.addProperty("bookId", str(h, "bookId"));
        read.addProperty("userId", str(h, "userId"));
        read.addProperty("addTime", time);
        reads.add(read);
        history.removeIf(o -> eq(o, "bookId", str(h, "bookId")) && eq(o, "userId", str(h, "userId")));
        JsonObject o = read.deepCopy();
        o.addProperty("readChapter", intOf(str(h, "readChapter"), 0));
        history.add(0, o);
    }

    private JsonArray notes(List<JsonObject> list, String userId, String bookId, Class<?> type) {
        List<JsonObject> mine = filter(list, n -> eq(n, "userId", userId) && eq(n, "bookId", bookId));
        mine.sort(Comparator.comparingLong((JsonObject n) -> n.get("addTime").getAsLong()).reversed());
        JsonArray array = new JsonArray();
        for (JsonObject n : mine) {
            array.add(as(n, type));
        }
        return array;
    }

    private JsonObject book(String id) {
        return books.stream().filter(b -> eq(b, "id", id)).findFirst().orElse(null);
    }

    private JsonObject category(String id) {
        return categories.stream().filter(c -> eq(c, "id", id)).findFirst().orElse(new JsonObject());
    }

    private JsonObject user(String id) {
        JsonObject u = users.stream().filter(o -> eq(o, "id", id)).findFirst().orElse(null);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("id", id);
            u.addProperty("nickName", "匿名");
        }
        return u;
    }

    private JsonObject shelfEntry(String userId, String bookId) {
        return shelf.stream().filter(s -> eq(s, "userId", userId) && eq(s, "bookId", bookId)).findFirst().orElse(null);
    }

    private List<JsonObject> children(String channel, String parentId) {
        return filter(categories, c -> eq(c, "channel", channel) && eq(c, "parentId", parentId));
    }

    /**
     * type 1 (or none) is every book, 2 the boy channel, 3 the girl channel.
     */
    private boolean ofType(JsonObject book, String type) {
        String channel = str(category(str(book, "categoryId")), "channel");
        return "2".equals(type) ? "boy".equals(channel) : !"3".equals(type) || "girl".equals(channel);
    }

    /**
     * A book is in its own category and in that category's parent; null, "" and "0" take all.
     */
    private boolean inCategory(JsonObject book, String categoryId) {
        if (categoryId == null || categoryId.isEmpty() || "0".equals(categoryId)) {
            return true;
        }
        String own = str(book, "categoryId");
        return categoryId.equals(own) || categoryId.equals(str(category(own), "parentId"));
    }

    private int readCount(String bookId, long since) {
        return (int) reads.stream().filter(r -> eq(r, "bookId", bookId) && r.get("addTime").getAsLong() >= since).count();
    }

    private List<JsonObject> scoresOf(String bookId) {
        return filter(scores, s -> eq(s, "bookId", bookId));
    }

    /**
     * The average score out of 5 to the nearest 0.05 (so doubled it has one decimal), 0 when
     * nobody has scored the book.
     */
    private double avg(String bookId) {
        double avg = scoresOf(bookId).stream().mapToDouble(s -> s.get("pingFen").getAsDouble()).average().orElse(0);
        return Math.round(avg * 20) / 20.0;
    }

    // ---- response shapes ----

    /**
     * A book as the app reads it; with a user id, bookShelfInfo is set when it is on that user's shelf.
     */
    private JsonElement bookInfo(JsonObject b, String userId) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "title", "author", "avatar", "desc", "status", "wordCount", "updateTime", "tags"}) {
            o.add(f, b.get(f));
        }
        o.addProperty("categoryName", str(category(str(b, "categoryId")), "name"));
        // Out of 5, as pingfen/avg answers: the thumbnails double it, the star rows count it.
        o.addProperty("pingfen", String.valueOf(avg(str(b, "id"))));
        JsonObject s = userId == null ? null : shelfEntry(userId, str(b, "id"));
        if (s != null) {
            o.add("bookShelfInfo", as(s, BookShelf.class));
        }
        return as(o, Book.class);
    }

    private JsonArray bookList(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject b : list) {
            array.add(bookInfo(b, null));
        }
        return array;
    }

    private JsonArray categoryList(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject c : list) {
            array.add(as(c, Category.class));
        }
        return array;
    }

    /**
     * The first limit books of an ordered list, each with its count of reads since the given time.
     */
    private JsonArray ranking(List<JsonObject> ordered, String limit, long since) {
        JsonArray array = new JsonArray();
        for (JsonObject b : ordered.subList(0, Math.min(ordered.size(), intOf(limit, ordered.size())))) {
            JsonObject o = new JsonObject();
            o.addProperty("count", readCount(str(b, "id"), since));
            o.add("bookInfo", bookInfo(b, null));
            array.add(as(o, Gaorenqi.class));
        }
        return array;
    }

    private static JsonElement result(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("result", text);
        return as(o, Result.class);
    }

    /**
     * pageIndex is the offset and pageSize the count; wrapping continues from the start.
     */
    private static <T> List<T> page(List<T> list, String pageIndex, String pageSize, boolean wrap) {
        int size = list.size();
        int offset = intOf(pageIndex, 0);
        int count = intOf(pageSize, size);
        List<T> out = new ArrayList<>();
        if (wrap) {
            for (int i = 0; i < Math.min(count, size); i++) {
                out.add(list.get((offset + i) % size));
            }
        } else {
            for (int i = offset; i < Math.min(size, offset + count); i++) {
                out.add(list.get(i));
            }
        }
        return out;
    }

    /**
     * Through the app's entity class, so only the fields it has are sent.
     */
    private static JsonElement as(JsonObject o, Class<?> type) {
        return gson.toJsonTree(gson.fromJson(o, type));
    }

    private static <T> List<T> filter(List<T> list, Predicate<T> test) {
        return list.stream().filter(test).collect(Collectors.toList());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean eq(JsonObject o, String key, String value) {
        return value != null && value.equals(str(o, key));
    }

    private static int intOf(String s, int fallback) {
        try {
            return s == null ? fallback : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- covers ----

    /**
     * A small solid-colour PNG, one colour per book (and per other name).
     */
    private byte[] cover(String name) throws IOException {
        synchronized (covers) {
            byte[] png = covers.get(name);
            if (png == null) {
                int index = -1;
                synchronized (this) {
                    for (int i = 0; i < books.size(); i++) {
                        if (eq(books.get(i), "id", name)) {
                            index = i;
                        }
                    }
                }
                float hue = index >= 0 ? (index * 0.618034f) % 1f : ((name.hashCode() * 0x9E3779B9) >>> 16) / 65536f;
                java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(90, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
                int rgb = java.awt.Color.HSBtoRGB(hue, 0.45f, 0.85f);
                for (int y = 0; y < image.getHeight(); y++) {
                    for (int x = 0; x < image.getWidth(); x++) {
                        image.setRGB(x, y, rgb);
                    }
                }
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                javax.imageio.ImageIO.write(image, "png", out);
                png = out.toByteArray();
                covers.put(name, png);
            }
            return png;
        }
    }
}
