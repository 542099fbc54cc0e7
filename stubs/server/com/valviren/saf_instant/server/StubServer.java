/*
 * Stand-in for the app's backend, which can't be had here: the REST API (ApiEndpoint), the OAuth2
 * token server (AuthEndpoint) and the S3 bucket the AWS stand-in uploads to, served in memory on
 * one loopback port. State starts from the seed file (stubs/server/seed.json, or the path in the
 * saf.seed system property); "{base}" in it becomes this server's own address.
 */
package com.valviren.saf_instant.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {

    public static class Baker {
        public String id, email, password, facebookToken, name, firstName, lastName, phoneNumber,
                avatarName, company, size, description, country, lang, fcmToken, resetToken;
        public int points;
        /** Badge id to the date it was won. */
        public Map<Long, String> wonAt = new LinkedHashMap<Long, String>();
    }

    public static class Contact {
        public String bakerId;
        public Map<String, String> fields = new LinkedHashMap<String, String>();
        public List<Part> files = new ArrayList<Part>();
    }

    public static class Part {
        public String name, filename, contentType;
        public byte[] bytes;
    }

    public static class Entry {
        public int id, contestId;
        public String bakerId, video, state, locale, createdAt;
        public Set<String> voters = new LinkedHashSet<String>();
    }

    static class Tag { int id; String name; }
    static class Author { int id; String name, pictureUrl; }
    static class Level { int value, minPoints; String name, pictureUrl; }
    static class Badge {
        long id;
        String name, description, missionName, missionDescription, mediaUrl, mission;
        Boolean hasLevel;
        int level, points, goal;
    }
    static class Article {
        int id, authorId;
        String title;
        List<String> tags, locales, countries;
        JsonArray exportJson;
        Set<String> likes = new LinkedHashSet<String>();
    }
    static class Comment {
        int id, articleId;
        String bakerId, body, dateCreation;
        Set<String> reports = new LinkedHashSet<String>();
    }
    static class Contest {
        int id, dotation;
        String name, description, state, regulation, startDate, endDate, submissionStartDate,
                submissionEndDate, voteStartDate, voteEndDate;
    }
    static class Seed {
        List<Tag> tags;
        List<Author> authors;
        JsonArray countries;
        List<Level> levels;
        List<String> avatars;
        List<Badge> badges;
        List<Baker> bakers;
        List<Article> articles;
        List<Comment> comments;
        List<Contest> contests;
        List<Entry> entries;
    }
    static class Token { String bakerId; long expires; }
    static class Reply {
        int status; String type; byte[] bytes;
        Reply(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    }

    /** The contest phases in order; PHASE_DAYS gives the day each one starts, from the contest start. */
    static final String[] PHASES = {"Upcoming", "Preparing", "Submission_phase", "Moderation_phase",
            "Voting_phase", "Results_analysis", "Closed"};
    static final int[] PHASE_DAYS = {0, 7, 14, 28, 31, 45, 52};
    static final long DAY = 86400000L;
    static final Charset UTF8 = Charset.forName("UTF-8");

    private final Gson mGson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer mServer;
    private ExecutorService mExecutor;
    private String mBase;
    private Seed mSeed;
    private final Map<String, Baker> mBakers = new LinkedHashMap<String, Baker>();
    private final Map<Integer, Article> mArticles = new LinkedHashMap<Integer, Article>();
    private final Map<Integer, Comment> mComments = new LinkedHashMap<Integer, Comment>();
    private final Map<Integer, Contest> mContests = new LinkedHashMap<Integer, Contest>();
    private final Map<Integer, Entry> mEntries = new LinkedHashMap<Integer, Entry>();
    private final Map<String, Token> mTokens = new HashMap<String, Token>();
    private final Map<String, byte[]> mUploads = new LinkedHashMap<String, byte[]>();
    private final List<Contact> mContacts = new ArrayList<Contact>();
    private int mNextComment = 1, mNextEntry = 1;
    private Matcher mMatch;

    public int start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mBase = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
        load(System.getProperty("saf.seed", "stubs/server/seed.json"));
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.start();
        return mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    public String baseUrl() {
        return mBase;
    }

    //region hooks for the tests

    /** Moves the contest into a phase, its dates around now; from voting on, pending entries are moderated. */
    public synchronized void setContestState(int contestId, String state) {
        Contest c = mContests.get(contestId);
        int phase = phase(state);
        if (c == null || phase < 0) throw new IllegalArgumentException(contestId + " " + state);
        long start = System.currentTimeMillis() - PHASE_DAYS[phase] * DAY - DAY;
        c.state = state;
        c.startDate = date(start);
        c.submissionStartDate = date(start + PHASE_DAYS[2] * DAY);
        c.submissionEndDate = date(start + PHASE_DAYS[3] * DAY);
        c.voteStartDate = date(start + PHASE_DAYS[4] * DAY);
        c.voteEndDate = date(start + PHASE_DAYS[5] * DAY);
        c.endDate = date(start + PHASE_DAYS[6] * DAY);
        if (phase >= phase("Voting_phase")) {
            for (Entry e : mEntries.values()) {
                if (e.contestId == contestId && "Pending".equals(e.state)) e.state = "Available";
            }
        }
    }

    public synchronized String contestState(int contestId) {
        return mContests.get(contestId).state;
    }

    public synchronized List<Entry> entries(int contestId) {
        List<Entry> list = new ArrayList<Entry>();
        for (Entry e : mEntries.values()) if (e.contestId == contestId) list.add(e);
        return list;
    }

    public synchronized List<Contact> contacts() {
        return new ArrayList<Contact>(mContacts);
    }

    public synchronized byte[] upload(String bucket, String key) {
        return mUploads.get(bucket + "/" + key);
    }

    public synchronized Baker bakerByEmail(String email) {
        for (Baker b : mBakers.values()) if (b.email != null && b.email.equalsIgnoreCase(email)) return b;
        return null;
    }

    public synchronized Baker bakerByFacebookToken(String facebookToken) {
        for (Baker b : mBakers.values()) if (facebookToken.equals(b.facebookToken)) return b;
        return null;
    }

    public synchronized int reports(int commentId) {
        Comment c = mComments.get(commentId);
        return c == null ? 0 : c.reports.size();
    }

    //endregion

    private void load(String path) throws IOException {
        String text = new String(readAll(new FileInputStream(new File(path))), UTF8).replace("{base}", mBase);
        mSeed = mGson.fromJson(text, Seed.class);
        for (Baker b : mSeed.bakers) mBakers.put(b.id, b);
        for (Article a : mSeed.articles) mArticles.put(a.id, a);
        for (Comment c : mSeed.comments) {
            c.id = mNextComment++;
            mComments.put(c.id, c);
        }
        for (Entry e : mSeed.entries) {
            mEntries.put(e.id, e);
            mNextEntry = Math.max(mNextEntry, e.id + 1);
        }
        for (Contest c : mSeed.contests) {
            mContests.put(c.id, c);
            setContestState(c.id, c.state);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                r = route(ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                        query(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body);
            }
        } catch (Exception e) {
            r = error(500, String.valueOf(e));
        }
        if (r.type != null) ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.bytes.length == 0 ? -1 : r.bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(r.bytes);
        out.close();
        ex.close();
    }

    private Reply route(String method, String path, Map<String, List<String>> q, Headers h, byte[] body) throws IOException {
        if (on(method, "POST", path, "/auth/connect/token")) return token(form(new String(body, UTF8)));
        if (on(method, "PUT", path, "/upload/([^/]+)/(.+)")) {
            // Keeps only the body under bucket/key, dropping the request's Content-Type, and
            // answers 200 with no body and no ETag header, whereas S3 returns the stored object's
            // ETag.
            mUploads.put(seg(1) + "/" + seg(2), body);
            return new Reply(200, null, new byte[0]);
        }
        if (on(method, "GET", path, "/upload/([^/]+)/(.+)")) {
            byte[] bytes = mUploads.get(seg(1) + "/" + seg(2));
            // Every object comes back as application/octet-stream, and a missing key gets a JSON
            // error, whereas S3 returns the Content-Type given at upload and an XML NoSuchKey
            // error.
            return bytes == null ? error(404, "no such object") : new Reply(200, "application/octet-stream", bytes);
        }
        if (on(method, "GET", path, "/api/v1/Image/avatar/([^/]+)")) {
            return mSeed.avatars.contains(seg(1)) ? new Reply(200, "image/png", png(seg(1))) : error(404, "no such avatar");
        }
        if (on(method, "GET", path, "/media/([^/]+)")) {
            if (seg(1).endsWith(".m3u8")) {
                // A finished VOD playlist that lists no media segments, whereas a real stream's
                // playlist lists the segments to play.
                String list = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-ENDLIST\n";
                return new Reply(200, "application/vnd.apple.mpegurl", list.getBytes(UTF8));
            }
            return new Reply(200, "image/png", png(seg(1)));
        }
        if (!path.startsWith("/api/")) return error(404, "not found");

        String auth = h.getFirst("Authorization");
        Token t = auth != null && auth.startsWith("Bearer ") ? mTokens.get(auth.substring(7)) : null;
        if (t == null || t.expires < System.currentTimeMillis()) return error(401, "invalid token");
        Baker me = t.bakerId == null ? null : mBakers.get(t.bakerId);
        if (t.bakerId != null && me == null) return error(401, "baker deleted");
        Reply r = api(method, path, q, h, body, me);
        if (me != null && mBakers.containsKey(me.id)) award(me);
        return r;
    }

    private Reply api(String method, String path, Map<String, List<String>> q, Headers h, byte[] body, Baker me) {
        // Bakers
        if (on(method, "POST", path, "/api/v1/Baker")) {
            JsonObject o = json(body);
            String email = str(o, "email"), name = str(o, "name"), password = str(o, "password");
            if (email == null || name == null || password == null) return error(400, "missing field");
            if (bakerByEmail(email) != null) return error(409, "email already used");
            if (bakerByName(name) != null) return error(409, "nickname already used");
            Baker b = new Baker();
            b.id = UUID.randomUUID().toString();
            b.email = email;
            b.password = password;
            b.name = name;
            b.lang = str(o, "twoLetterIsoLanguageCode");
            b.country = str(o, "threeLetterIsoCountryCode");
            mBakers.put(b.id, b);
            return new Reply(204, null, new byte[0]);
        }
        if (on(method, "POST", path, "/api/v1/Baker/password/reset")) {
            Baker b = bakerByEmail(str(json(body), "email"));
            if (b == null) return error(404, "unknown email");
            b.resetToken = UUID.randomUUID().toString();
            return new Reply(204, null, new byte[0]);
        }
        if (path.startsWith("/api/v1/Baker") && me == null) return error(403, "logged token required");
        if (on(method, "GET", path, "/api/v1/Baker")) {
            String fcm = first(q, "fcmToken");
            if (fcm != null) me.fcmToken = fcm;
            return ok(baker(me));
        }
        if (on(method, "PATCH", path, "/api/v1/Baker")) {
            JsonObject o = json(body);
            String name = str(o, "name");
            if (name == null) return error(400, "missing name");
            Baker other = bakerByName(name);
            if (other != null && other != me) return error(409, "nickname already used");
            me.name = name;
            me.firstName = str(o, "firstName");
            me.lastName = str(o, "lastName");
            me.lang = str(o, "twoLetterIsoLanguageCode");
            me.country = str(o, "threeLetterIsoCountryCode");
            me.company = str(o, "bakeryName");
            me.size = str(o, "bakerySize");
            me.description = str(o, "bakeryBio");
            me.phoneNumber = str(o, "phoneNumber");
            return new Reply(204, null, new byte[0]);
        }
        if (on(method, "DELETE", path, "/api/v1/Baker")) {
            mBakers.remove(me.id);
            for (Iterator<Comment> it = mComments.values().iterator(); it.hasNext(); ) {
                if (it.next().bakerId.equals(me.id)) it.remove();
            }
            for (Iterator<Entry> it = mEntries.values().iterator(); it.hasNext(); ) {
                if (it.next().bakerId.equals(me.id)) it.remove();
            }
            for (Article a : mArticles.values()) a.likes.remove(me.id);
            for (Entry e : mEntries.values()) e.voters.remove(me.id);
            return new Reply(204, null, new byte[0]);
        }
        if (on(method, "GET", path, "/api/v1/Baker/nickname/([^/]+)")) {
            Baker other = bakerByName(seg(1));
            JsonObject o = new JsonObject();
            o.addProperty("isAvailable", other == null || other == me);
            return ok(o);
        }
        if (on(method, "PATCH", path, "/api/v1/Baker/password")) {
            JsonObject o = json(body);
            if (me.password == null || !me.password.equals(str(o, "oldPassword"))) return error(400, "wrong password");
            String password = str(o, "newPassword");
            if (password == null || password.isEmpty()) return error(400, "missing password");
            me.password = password;
            return new Reply(204, null, new byte[0]);
        }
        if (on(method, "PATCH", path, "/api/v1/Baker/avatar/([^/]+)")) {
            String avatar = seg(1);
            if (!mSeed.avatars.contains(avatar)) return error(404, "no such avatar");
            if (Integer.parseInt(avatar.split("-")[1]) > level(me).value) return error(403, "level too low");
            me.avatarName = avatar;
            return new Reply(204, null, new byte[0]);
        }
        if (on(method, "GET", path, "/api/v1/Baker/([^/]+)")) {
            Baker b = mBakers.get(seg(1));
            return b == null ? error(404, "no such baker") : ok(baker(b));
        }
        if (on(method, "GET", path, "/api/v1/Image/avatar")) {
            if (me == null) return error(403, "logged token required");
            JsonObject o = new JsonObject();
            o.add("avatars", mGson.toJsonTree(mSeed.avatars));
            return ok(o);
        }
        if (on(method, "GET", path, "/api/v1/Settings/countries")) return ok(mSeed.countries);

        // Articles
        if (on(method, "GET", path, "/api/v1/Article/search/([^/]+)")) {
            String word = seg(1).toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            for (Article a : articles(q, null)) {
                StringBuilder text = new StringBuilder(a.title);
                for (JsonElement block : a.exportJson) {
                    String s = str(block.getAsJsonObject().getAsJsonObject("data"), "text");
                    if (s != null) text.append(' ').append(s.replaceAll("<[^>]*>", " "));
                }
                if (text.toString().toLowerCase(Locale.ROOT).contains(word)) list.add(post(a, me));
            }
            return ok(list);
        }
        if (on(method, "GET", path, "/api/v1/Article")) {
            List<Article> all = articles(q, first(q, "Tags"));
            int page = Math.max(1, num(first(q, "PageNumber"), 1)), size = num(first(q, "NbItems"), 50);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(post(all.get(i), me));
            return ok(list);
        }
        if (on(method, "GET", path, "/api/v1/Article/(\\d+)")) {
            Article a = mArticles.get(Integer.parseInt(seg(1)));
            return a == null ? error(404, "no such article") : ok(post(a, me));
        }
        if (on(method, "POST", path, "/api/v1/Article/like/(\\d+)") || on(method, "DELETE", path, "/api/v1/Article/like/(\\d+)")) {
            if (me == null) return error(403, "logged token required");
            Article a = mArticles.get(Integer.parseInt(seg(1)));
            if (a == null) return error(404, "no such article");
            if (method.equals("POST")) a.likes.add(me.id); else a.likes.remove(me.id);
            JsonObject o = new JsonObject();
            o.addProperty("nbLike", a.likes.size());
            return ok(o);
        }

        // Comments
        if (on(method, "POST", path, "/api/v1/Comment/report/(\\d+)")) {
            if (me == null) return error(403, "logged token required");
            Comment c = mComments.get(Integer.parseInt(seg(1)));
            if (c == null) return error(404, "no such comment");
            c.reports.add(me.id);
            return new Reply(204, null, new byte[0]);
        }
        if (on(method, "GET", path, "/api/v1/Comment/(\\d+)")) {
            int articleId = Integer.parseInt(seg(1));
            if (!mArticles.containsKey(articleId)) return error(404, "no such article");
            JsonArray list = new JsonArray();
            for (Comment c : mComments.values()) if (c.articleId == articleId) list.add(comment(c));
            return ok(list);
        }
        if (on(method, "POST", path, "/api/v1/Comment/(\\d+)")) {
            if (me == null) return error(403, "logged token required");
            int articleId = Integer.parseInt(seg(1));
            String message = str(json(body), "message");
            if (!mArticles.containsKey(articleId)) return error(404, "no such article");
            if (message == null) return error(400, "missing message");
            Comment c = new Comment();
            c.id = mNextComment++;
            c.articleId = articleId;
            c.bakerId = me.id;
            c.body = message;
            c.dateCreation = date(System.currentTimeMillis());
            mComments.put(c.id, c);
            return ok(comment(c));
        }
        if (on(method, "DELETE", path, "/api/v1/Comment/(\\d+)")) {
            if (me == null) return error(403, "logged token required");
            Comment c = mComments.get(Integer.parseInt(seg(1)));
            if (c == null) return error(404, "no such comment");
            if (!c.bakerId.equals(me.id)) return error(403, "not your comment");
            mComments.remove(c.id);
            return new Reply(204, null, new byte[0]);
        }

        // Contact
        if (on(method, "POST", path, "/api/v1/Contact")) {
            Contact c = multipart(h.getFirst("Content-Type"), body);
            if (c == null) return error(400, "multipart form expected");
            c.bakerId = me == null ? null : me.id;
            mContacts.add(c);
            return new Reply(204, null, new byte[0]);
        }

        // Contests
        if (on(method, "GET", path, "/api/v1/Contest")) {
            JsonArray list = new JsonArray();
            for (Contest c : mContests.values()) list.add(contest(c, me));
            return ok(list);
        }
        if (on(method, "GET", path, "/api/v1/Contest/(\\d+)/entries")) {
            int contestId = Integer.parseInt(seg(1));
            if (!mContests.containsKey(contestId)) return error(404, "no such contest");
            List<String> locales = q.containsKey("Locales") ? q.get("Locales") : new ArrayList<String>();
            List<Entry> all = new ArrayList<Entry>();
            for (Entry e : mEntries.values()) {
                if (e.contestId == contestId && "Available".equals(e.state)
                        && (locales.isEmpty() || locales.contains(e.locale))) all.add(e);
            }
            sort(all, first(q, "Order"));
            int page = Math.max(1, num(first(q, "PageNumber"), 1)), size = num(first(q, "NbItems"), 100);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(entry(all.get(i), me));
            return ok(list);
        }
        if (on(method, "POST", path, "/api/v1/Contest/(\\d+)/submission")) {
            if (me == null) return error(403, "logged token required");
            Contest c = mContests.get(Integer.parseInt(seg(1)));
            if (c == null) return error(404, "no such contest");
            if (!"Submission_phase".equals(c.state)) return error(400, "submissions are closed");
            if (own(c, me) != null) return error(409, "already participating");
            String videoName = str(json(body), "videoName"), video = null;
            for (String key : mUploads.keySet()) if (videoName != null && key.endsWith("/" + videoName)) video = key;
            if (video == null) return error(400, "video not uploaded");
            Entry e = new Entry();
            e.id = mNextEntry++;
            e.contestId = c.id;
            e.bakerId = me.id;
            e.video = video;
            e.state = "Pending";
            e.locale = me.lang;
            e.createdAt = date(System.currentTimeMillis());
            mEntries.put(e.id, e);
            return ok(entry(e, me));
        }
        if (on(method, "GET", path, "/api/v1/Contest/(\\d+)/regulation")) {
            Contest c = mContests.get(Integer.parseInt(seg(1)));
            return c == null ? error(404, "no such contest") : new Reply(200, "application/pdf", pdf(c.name, c.regulation));
        }
        if (on(method, "DELETE", path, "/api/v1/ContestEntry/(\\d+)")) {
            if (me == null) return error(403, "logged token required");
            Contest c = mContests.get(Integer.parseInt(seg(1)));
            Entry e = c == null ? null : own(c, me);
            if (e == null) return error(404, "no participation");
            mEntries.remove(e.id);
            return ok(entry(e, me));
        }
        if (on(method, "POST", path, "/api/v1/ContestEntry/vote/(\\d+)") || on(method, "DELETE", path, "/api/v1/ContestEntry/vote/(\\d+)")) {
            if (me == null) return error(403, "logged token required");
            Entry e = mEntries.get(Integer.parseInt(seg(1)));
            if (e == null || !"Available".equals(e.state)) return error(404, "no such entry");
            if (!"Voting_phase".equals(mContests.get(e.contestId).state)) return error(400, "voting is closed");
            if (method.equals("POST")) e.voters.add(me.id); else e.voters.remove(me.id);
            JsonObject o = new JsonObject();
            o.addProperty("nbVotes", e.voters.size());
            return ok(o);
        }
        return error(404, "not found");
    }

    private Reply token(Map<String, String> f) {
        String grant = f.get("grant_type");
        Baker b = null;
        if ("password".equals(grant)) {
            b = bakerByEmail(f.get("username"));
            if (b == null || b.password == null || !b.password.equals(f.get("password"))) return error(400, "invalid_grant");
        } else if ("facebook".equals(grant)) {
            String facebookToken = f.get("facebook_token");
            if (facebookToken == null || facebookToken.isEmpty()) return error(400, "invalid_grant");
            b = bakerByFacebookToken(facebookToken);
            if (b == null) {
                b = new Baker();
                b.id = UUID.randomUUID().toString();
                b.facebookToken = facebookToken;
                int n = mBakers.size() + 1;
                while (bakerByName("Baker" + n) != null) n++;
                b.name = "Baker" + n;
                b.country = f.get("country");
                b.lang = f.get("lang");
                mBakers.put(b.id, b);
            }
        } else if (!"client_credentials".equals(grant)) {
            return error(400, "unsupported_grant_type");
        }
        Token t = new Token();
        t.bakerId = b == null ? null : b.id;
        t.expires = System.currentTimeMillis() + 3600 * 1000L;
        String access = UUID.randomUUID().toString().replace("-", "");
        mTokens.put(access, t);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("expires_in", 3600);
        o.addProperty("token_type", "Bearer");
        o.addProperty("refresh_token", b == null ? null : UUID.randomUUID().toString().replace("-", ""));
        return ok(o);
    }

    //region state

    private Baker bakerByName(String name) {
        for (Baker b : mBakers.values()) if (b.name.equalsIgnoreCase(name)) return b;
        return null;
    }

    private Level level(Baker b) {
        int points = points(b);
        Level level = mSeed.levels.get(0);
        for (Level l : mSeed.levels) if (points >= l.minPoints && l.value > level.value) level = l;
        return level;
    }

    private int points(Baker b) {
        int points = b.points;
        for (Badge badge : mSeed.badges) if (b.wonAt.containsKey(badge.id)) points += badge.points;
        return points;
    }

    /** How far the baker went in a badge's mission, from what the state holds. */
    private int progress(Baker b, Badge badge) {
        int count = 0;
        if ("comment".equals(badge.mission)) {
            for (Comment c : mComments.values()) if (c.bakerId.equals(b.id)) count++;
        } else if ("like".equals(badge.mission)) {
            for (Article a : mArticles.values()) if (a.likes.contains(b.id)) count++;
        } else if ("entry".equals(badge.mission)) {
            for (Entry e : mEntries.values()) if (e.bakerId.equals(b.id)) count++;
        } else if ("vote".equals(badge.mission)) {
            for (Entry e : mEntries.values()) if (e.voters.contains(b.id)) count++;
        } else if ("avatar".equals(badge.mission)) {
            count = b.avatarName != null ? 1 : 0;
        } else if ("profile".equals(badge.mission)) {
            count = filled(b.firstName) && filled(b.lastName) && filled(b.phoneNumber) && filled(b.company) ? 1 : 0;
        }
        return Math.min(100, count * 100 / Math.max(1, badge.goal));
    }

    private void award(Baker b) {
        for (Badge badge : mSeed.badges) {
            if (!b.wonAt.containsKey(badge.id) && progress(b, badge) >= 100) {
                b.wonAt.put(badge.id, date(System.currentTimeMillis()));
            }
        }
    }

    private List<Article> articles(Map<String, List<String>> q, String tags) {
        List<Article> list = new ArrayList<Article>();
        for (Article a : mArticles.values()) {
            if (matches(a.locales, first(q, "Locales")) && matches(a.countries, first(q, "Countries"))
                    && matches(a.tags, tags)) list.add(a);
        }
        Collections.sort(list, new Comparator<Article>() {
            @Override
            public int compare(Article a, Article b) {
                return b.id - a.id;
            }
        });
        return list;
    }

    /** An empty filter lets all through; otherwise one of its comma-separated values must be in the list. */
    private static boolean matches(List<String> values, String filter) {
        if (filter == null || filter.isEmpty()) return true;
        for (String f : filter.split(",")) if (values.contains(f.trim())) return true;
        return false;
    }

    private Entry own(Contest c, Baker me) {
        if (me == null) return null;
        for (Entry e : mEntries.values()) if (e.contestId == c.id && e.bakerId.equals(me.id)) return e;
        return null;
    }

    private static void sort(List<Entry> list, String order) {
        if ("Random".equals(order)) {
            Collections.shuffle(list);
            return;
        }
        final String o = order == null ? "Recent" : order;
        Collections.sort(list, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                if (o.equals("Score")) return b.voters.size() - a.voters.size();
                if (o.equals("Asc_score")) return a.voters.size() - b.voters.size();
                int byDate = parse(a.createdAt).compareTo(parse(b.createdAt));
                return o.equals("Oldest") ? byDate : -byDate;
            }
        });
    }

    private static int phase(String state) {
        for (int i = 0; i < PHASES.length; i++) if (PHASES[i].equals(state)) return i;
        return -1;
    }

    //endregion

    //region JSON as the app's DTOs read it

    private JsonObject baker(Baker b) {
        award(b);
        JsonObject o = new JsonObject();
        o.addProperty("id", b.id);
        o.addProperty("name", b.name);
        o.addProperty("firstName", b.firstName);
        o.addProperty("lastName", b.lastName);
        o.addProperty("avatarName", b.avatarName);
        JsonObject bakery = new JsonObject();
        bakery.addProperty("company", b.company);
        bakery.addProperty("size", b.size);
        bakery.addProperty("description", b.description);
        o.add("bakery", bakery);
        JsonObject region = new JsonObject();
        region.addProperty("threeLetterIsoCountryCode", b.country == null ? "" : b.country);
        region.addProperty("twoLetterIsoLanguageCode", b.lang == null ? "" : b.lang);
        o.add("region", region);
        Level level = level(b);
        JsonObject social = new JsonObject();
        social.addProperty("nbPoints", points(b));
        social.addProperty("levelName", level.name);
        social.addProperty("levelPictureUrl", level.pictureUrl);
        JsonArray earned = new JsonArray(), toComplete = new JsonArray();
        for (Badge badge : mSeed.badges) {
            String wonAt = b.wonAt.get(badge.id);
            JsonObject j = new JsonObject();
            j.addProperty("id", badge.id);
            j.addProperty("name", badge.name);
            j.addProperty("description", badge.description);
            j.addProperty("wonAt", wonAt);
            j.addProperty("badgeCompletion", wonAt != null ? 100 : progress(b, badge));
            j.addProperty("obtained", wonAt != null);
            j.addProperty("hasLevel", badge.hasLevel);
            j.addProperty("level", badge.level);
            j.addProperty("missionName", badge.missionName);
            j.addProperty("missionDescription", badge.missionDescription);
            j.addProperty("points", badge.points);
            j.addProperty("mediaUrl", badge.mediaUrl);
            (wonAt != null ? earned : toComplete).add(j);
        }
        social.add("badgesEarned", earned);
        social.add("badgesToComplete", toComplete);
        o.add("social", social);
        o.addProperty("phoneNumber", b.phoneNumber);
        return o;
    }

    private JsonObject post(Article a, Baker me) {
        String extract = "", picture = "";
        for (JsonElement e : a.exportJson) {
            JsonObject block = e.getAsJsonObject();
            JsonObject data = block.getAsJsonObject("data");
            if (extract.isEmpty() && "text".equals(str(block, "structure"))) {
                extract = str(data, "text").replaceAll("<[^>]*>", "").replaceAll("\\s+", " ").trim();
                if (extract.length() > 140) extract = extract.substring(0, 140) + "…";
            }
            if (picture.isEmpty() && "image".equals(str(block, "structure"))) picture = str(data, "media_url");
        }
        int comments = 0;
        for (Comment c : mComments.values()) if (c.articleId == a.id) comments++;
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("title", a.title);
        o.addProperty("descriptionExtract", extract);
        o.addProperty("extractPictureUrl", picture);
        for (Author author : mSeed.authors) if (author.id == a.authorId) o.add("user", mGson.toJsonTree(author));
        o.addProperty("recommendationsCount", a.likes.size());
        o.addProperty("commentsCount", comments);
        o.addProperty("isRecommended", me != null && a.likes.contains(me.id));
        o.add("exportJson", a.exportJson);
        JsonArray tags = new JsonArray();
        for (Tag tag : mSeed.tags) if (a.tags.contains(tag.name)) tags.add(mGson.toJsonTree(tag));
        o.add("tags", tags);
        o.add("locales", mGson.toJsonTree(a.locales));
        return o;
    }

    private JsonObject comment(Comment c) {
        Baker b = mBakers.get(c.bakerId);
        JsonObject user = new JsonObject();
        user.addProperty("id", b.id);
        user.addProperty("nickname", b.name);
        user.addProperty("avatarName", b.avatarName);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.add("user", user);
        o.addProperty("body", c.body);
        o.addProperty("dateCreation", c.dateCreation);
        return o;
    }

    private JsonObject contest(Contest c, Baker me) {
        Entry own = own(c, me);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("startDate", c.startDate);
        o.addProperty("endDate", c.endDate);
        o.addProperty("name", c.name);
        o.addProperty("description", c.description);
        // an entry shows only once moderated; until then the contest tells its state alone
        o.add("contestEntry", own == null || "Pending".equals(own.state) ? null : entry(own, me));
        o.addProperty("submissionStartDate", c.submissionStartDate);
        o.addProperty("submissionEndDate", c.submissionEndDate);
        o.addProperty("voteStartDate", c.voteStartDate);
        o.addProperty("voteEndDate", c.voteEndDate);
        o.addProperty("state", c.state);
        o.addProperty("submissionState", own == null ? "None" : own.state);
        o.addProperty("dotation", c.dotation);
        return o;
    }

    private JsonObject entry(Entry e, Baker me) {
        Baker b = mBakers.get(e.bakerId);
        JsonObject user = new JsonObject();
        user.addProperty("id", b.id);
        user.addProperty("nickname", b.name);
        user.addProperty("countryIsoCode", b.country == null ? "" : b.country);
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("nbVotes", e.voters.size());
        o.addProperty("isVoted", me != null && e.voters.contains(me.id));
        o.addProperty("videoUrl", mBase + "upload/" + e.video);
        o.add("user", user);
        o.addProperty("createdAt", e.createdAt);
        return o;
    }

    //endregion

    //region HTTP helpers

    private boolean on(String method, String verb, String path, String regex) {
        if (!method.equals(verb)) return false;
        mMatch = Pattern.compile(regex).matcher(path);
        return mMatch.matches();
    }

    /** A path group, percent-decoded; a '+' in a path is itself. */
    private String seg(int group) {
        return decode(mMatch.group(group).replace("+", "%2B"));
    }

    private Reply ok(JsonElement json) {
        return new Reply(200, "application/json; charset=utf-8", mGson.toJson(json).getBytes(UTF8));
    }

    private Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return new Reply(status, "application/json; charset=utf-8", mGson.toJson(o).getBytes(UTF8));
    }

    private static JsonObject json(byte[] body) {
        JsonElement e = new JsonParser().parse(new String(body, UTF8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String first(Map<String, List<String>> q, String name) {
        List<String> values = q.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static int num(String s, int fallback) {
        return s == null ? fallback : Integer.parseInt(s);
    }

    private static boolean filled(String s) {
        return s != null && !s.trim().isEmpty();
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<String, List<String>>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            if (!q.containsKey(key)) q.put(key, new ArrayList<String>());
            q.get(key).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return q;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> f = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> e : query(raw).entrySet()) f.put(e.getKey(), e.getValue().get(0));
        return f;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    /** Splits a multipart/form-data body: parts with a filename are files, the others text fields. */
    private static Contact multipart(String contentType, byte[] body) {
        Matcher m = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (m == null || !m.find()) return null;
        byte[] delimiter = ("--" + m.group(1)).getBytes(UTF8), crlf2 = "\r\n\r\n".getBytes(UTF8);
        Contact contact = new Contact();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, crlf2, start);
            String headers = new String(body, start, headersEnd - start, UTF8);
            int from = headersEnd + 4, to = next - 2;
            Part part = new Part();
            part.bytes = new byte[Math.max(0, to - from)];
            System.arraycopy(body, from, part.bytes, 0, part.bytes.length);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-type:")) part.contentType = line.substring(13).trim();
                if (lower.startsWith("content-disposition:")) {
                    Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(line);
                    Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(line);
                    if (name.find()) part.name = name.group(1);
                    if (file.find()) part.filename = file.group(1);
                }
            }
            if (part.filename != null) contact.files.add(part);
            else contact.fields.put(part.name, new String(part.bytes, UTF8));
            at = next;
        }
        return contact;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static Date parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(date);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    //endregion

    //region generated media

    /** A 48x48 PNG of one colour, taken from the name. */
    private static byte[] png(String name) throws IOException {
        int size = 48, rgb = name.hashCode() | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(z);
        deflater.write(raw.toByteArray());
        deflater.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(UTF8);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xff);
        out.write(v >>> 8 & 0xff);
        out.write(v & 0xff);
    }

    /** A one-page PDF with the title and the text, one line per line. */
    private static byte[] pdf(String title, String text) {
        Charset latin1 = Charset.forName("ISO-8859-1");
        StringBuilder content = new StringBuilder("BT /F1 16 Tf 50 790 Td (" + pdfString(title) + ") Tj /F1 11 Tf");
        for (String line : text.split("\n")) content.append(" 0 -18 Td (").append(pdfString(line)).append(") Tj");
        content.append(" ET");
        byte[] stream = content.toString().getBytes(latin1);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length + " >>\nstream\n" + new String(stream, latin1) + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<Integer>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(latin1);
    }

    private static String pdfString(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    //endregion
}
