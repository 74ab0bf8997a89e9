// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver)
// serving the qyd API at the root, the training module's API under /jyb/ and uploaded files under
// /fastdfs/. State lives in memory, seeded from stubs/server/seed.json (system property server.seed).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Qyd qyd;
    private final Training training;
    private int fileSeq = 1000;

    public BackendServer(int port) throws IOException {
        String seedPath = System.getProperty("server.seed", "stubs/server/seed.json");
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        JSONObject seed = JSON.parseObject(text, Feature.OrderedField);
        JSONObject seedFiles = seed.getJSONObject("files");
        for (String k : seedFiles.keySet()) {
            files.put(k, Base64.getDecoder().decode(seedFiles.getString(k)));
        }
        qyd = new Qyd(this, seed.getJSONObject("qyd"));
        training = new Training(this, seed.getJSONObject("training"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    public void start() {
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued to this phone, or null. */
    public static String lastCode(String phone) {
        return CODES.get(phone);
    }

    static String issueCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** True if the code is the one issued to the phone; a matching code is used up. */
    static boolean useCode(String phone, String code) {
        return phone != null && code != null && CODES.remove(phone, code);
    }

    static String newToken() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    /** Keeps an uploaded file and answers the path it is served under (below /fastdfs/). */
    synchronized String storeFile(String name, byte[] bytes) {
        String ext = name != null && name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : "";
        String path = "upload/" + (++fileSeq) + ext;
        files.put(path, bytes);
        return path;
    }

    void trainingEnrol(JSONObject qydOrg, JSONObject person) {
        training.enrol(qydOrg, person);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = Req.read(ex);
            String path = r.path;
            if (path.startsWith("/fastdfs/")) {
                byte[] b = files.get(path.substring("/fastdfs/".length()));
                if (b == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = URLConnection.guessContentTypeFromName(path);
                    send(ex, 200, type == null ? "application/octet-stream" : type, b);
                }
                return;
            }
            Object reply;
            synchronized (this) {
                reply = path.startsWith("/jyb/") ? training.handle(r, path.substring(5))
                        : path.equals("/wx/azt/notice") ? training.noticePage(r) : qyd.handle(r);
            }
            int status = 200;
            if (reply == null) {
                status = 404;
                reply = path.startsWith("/jyb/") ? Training.fail(404, "服务暂未提供该功能") : Qyd.fail(404, "服务暂未提供该功能");
            }
            if (reply instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] b = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                        .getBytes(StandardCharsets.UTF_8);
                send(ex, status, "application/json; charset=utf-8", b);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The seed's table of that name (made empty if absent); Qyd and Training keep their state in such tables. */
    static JSONArray table(JSONObject seed, String name) {
        JSONArray a = seed.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            seed.put(name, a);
        }
        return a;
    }

    static List<JSONObject> rows(JSONObject seed, String name) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(seed, name)) {
            out.add((JSONObject) o);
        }
        return out;
    }

    static JSONObject find(JSONObject seed, String table, String key, Object value) {
        for (JSONObject o : rows(seed, table)) {
            if (value != null && String.valueOf(value).equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    /** The system properties that point the app's base URLs at this server. */
    public Map<String, String> appSettings() {
        return appSettings("http://127.0.0.1:" + port());
    }

    /** The same for a stand-in already running at base (http://127.0.0.1:PORT). */
    public static Map<String, String> appSettings(String base) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("qyd.server", base);
        m.put("qyd.server.image", base + "/fastdfs/");
        m.put("qyd.server.h5", base + "/h5/#");
        m.put("qyd.notice", base + "/wx/azt/notice");
        m.put("qyd.map.geocoder", base + "/ws/geocoder/v1/");
        m.put("qyd.map.search", base + "/ws/place/v1/search");
        m.put("drivertransport.server", base + "/jyb/");
        return m;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer s = new BackendServer(port);
        s.start();
        System.out.println("backend stand-in at http://127.0.0.1:" + s.port());
        StringBuilder d = new StringBuilder();
        for (Map.Entry<String, String> e : s.appSettings().entrySet()) {
            d.append(" -D").append(e.getKey()).append('=').append(e.getValue());
        }
        System.out.println(d);
    }

    /** One request: its query, form, multipart and JSON fields in one map, plus any uploaded files. */
    static class Req {
        String method;
        String path;
        String token;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        final Map<String, byte[]> fileData = new LinkedHashMap<>();
        JSONObject json = new JSONObject();

        String p(String key) {
            String v = params.get(key);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(p(key));
            } catch (Exception e) {
                return def;
            }
        }

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            r.token = ex.getRequestHeaders().getFirst("Authorization");
            form(r, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || body.length == 0) {
                return r;
            }
            if (type.startsWith("multipart/")) {
                multipart(r, body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.contains("json")) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{")) {
                    r.json = JSON.parseObject(s, Feature.OrderedField);
                    for (Map.Entry<String, Object> e : r.json.entrySet()) {
                        if (e.getValue() != null) {
                            r.params.put(e.getKey(), String.valueOf(e.getValue()));
                        }
                    }
                }
            } else {
                form(r, new String(body, StandardCharsets.UTF_8));
            }
            return r;
        }

        private static void form(Req r, String q) throws IOException {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8");
                if (!k.isEmpty()) {
                    r.params.put(k, v);
                }
            }
        }

        private static void multipart(Req r, byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) {
                    break;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                if (name != null) {
                    if (filename != null) {
                        r.fileNames.put(name, filename);
                        r.fileData.put(name, data);
                    } else {
                        r.params.put(name, new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String key) {
            String k = " " + key + "=\"";
            int i = head.indexOf(k);
            if (i < 0) {
                k = ";" + key + "=\"";
                i = head.indexOf(k);
            }
            if (i < 0) {
                return null;
            }
            int s = i + k.length();
            return head.substring(s, head.indexOf('"', s));
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[i + j] != b[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
