package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Stand-in for the app's back-end servers (the wallet API host, the mall and tour hosts, the upload hosts).
 * A small HTTP server on 127.0.0.1 that the JVM reaches as its HTTP and HTTPS proxy: the app keeps its URLs.
 * It answers CONNECT with TLS from standin.jks (a certificate naming the https hosts), routes each request by
 * host and path, keeps its state in memory and reads its catalogue from the catalogue*.json files beside it.
 */
public final class BackEnd {

    /** One route: computes the answer (a String, byte[], or an object written as JSON) from the call. */
    public interface Route {
        Object answer(Call call) throws Exception;
    }

    static final String DIR = "stubs/server/standin/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static BackEnd running;

    public final int port;
    public final JsonObject catalogue;
    public final State state = new State();
    /** Every request that reached the server, oldest first. */
    public final List<Call> calls = new CopyOnWriteArrayList<Call>();
    private final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
    private final ServerSocket server;
    private final SSLContext tls;

    private BackEnd() throws Exception {
        catalogue = new JsonObject();
        File[] data = new File(DIR).listFiles();
        java.util.Arrays.sort(data);
        for (File f : data) {
            if (f.getName().startsWith("catalogue") && f.getName().endsWith(".json")) {
                JsonObject part = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, com.google.gson.JsonElement> e : part.entrySet()) {
                    catalogue.add(e.getKey(), e.getValue());
                }
            }
        }
        KeyStore keys = KeyStore.getInstance("JKS");
        InputStream in = new FileInputStream(DIR + "standin.jks");
        try {
            keys.load(in, "standin".toCharArray());
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "standin".toCharArray());
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        port = server.getLocalPort();
        Routes.registerAll(this);
    }

    /** Starts the stand-in once per JVM and points the JVM's proxies and trust store at it. */
    public static synchronized BackEnd start() {
        if (running != null) {
            // a test in another Robolectric sandbox (another class loader) may have pointed the
            // JVM's proxies at its own stand-in since
            running.pointProxies();
            return running;
        }
        try {
            final BackEnd b = new BackEnd();
            Thread t = new Thread(new Runnable() {
                public void run() {
                    b.acceptLoop();
                }
            }, "standin-accept");
            t.setDaemon(true);
            t.start();
            b.pointProxies();
            System.out.println("standin: back-end stand-in listening on 127.0.0.1:" + b.port);
            running = b;
            return b;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void pointProxies() {
        String p = String.valueOf(port);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", p);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", p);
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("javax.net.ssl.trustStore", new File(DIR + "standin-trust.jks").getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
    }

    /** Adds a route. The key is a path ("/mall/navs"), a host and path ("mall.example/cart/add"), or the
     *  last path segment of the wallet API ("api-version-check"). */
    public void route(String key, Route r) {
        routes.put(key, r);
    }

    /** The newest call whose path ends with the given text, or null. */
    public Call last(String pathEnd) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).path.endsWith(pathEnd)) {
                return calls.get(i);
            }
        }
        return null;
    }

    private void acceptLoop() {
        while (true) {
            try {
                final Socket s = server.accept();
                Thread t = new Thread(new Runnable() {
                    public void run() {
                        serve(s);
                    }
                }, "standin-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String host = null;
            String line = readLine(in);
            if (line != null && line.startsWith("CONNECT ")) {
                host = line.split(" ")[1].split(":")[0];
                readHeaders(in);
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true);
                ssl.setUseClientMode(false);
                in = ssl.getInputStream();
                out = ssl.getOutputStream();
                line = readLine(in);
            }
            if (line != null && !line.isEmpty()) {
                handle(line, host, in, out);
            }
        } catch (Exception e) {
            System.out.println("standin: " + e);
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void handle(String requestLine, String tlsHost, InputStream in, OutputStream out) throws Exception {
        String[] parts = requestLine.split(" ");
        Map<String, String> headers = readHeaders(in);
        // a target that starts with "//" is a path (through an https tunnel), not an authority
        URI uri = new URI(escapeRaw(parts[1].startsWith("//") ? parts[1].replaceFirst("^/+", "/") : parts[1]));
        String host = uri.getHost() != null ? uri.getHost() : tlsHost != null ? tlsHost : headers.get("host");
        if (host != null && host.contains(":")) {
            host = host.substring(0, host.indexOf(':'));
        }
        byte[] body = readBody(in, headers);
        Call call = new Call(parts[0], host, uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath(),
                headers, body, tlsHost != null);
        parseForm(call.params, uri.getRawQuery());
        String type = headers.containsKey("content-type") ? headers.get("content-type") : "";
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(type, body, call.params, call.files);
        } else if (!type.startsWith("application/json")) {
            parseForm(call.params, new String(body, StandardCharsets.UTF_8));
        }
        calls.add(call);
        Route r = routes.get(host + call.path);
        if (r == null) {
            r = routes.get(call.path);
        }
        if (r == null) {
            r = routes.get(call.path.substring(call.path.lastIndexOf('/') + 1));
        }
        if (r == null && "GET".equals(call.method) && call.path.matches(".*\\.(png|jpe?g|gif)")) {
            r = PICTURE;
        }
        int status = 200;
        byte[] answer;
        String contentType = "application/json; charset=utf-8";
        if (r == null) {
            System.out.println("standin: no route for " + call.method + " " + host + call.path);
            status = 404;
            answer = "{\"state\":\"fail\",\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        } else {
            Object a;
            synchronized (state) {
                a = r.answer(call);
            }
            if (a instanceof byte[]) {
                answer = (byte[]) a;
                contentType = r == PICTURE ? "image/png" : "application/octet-stream";
            } else {
                answer = (a instanceof String ? (String) a : GSON.toJson(a)).getBytes(StandardCharsets.UTF_8);
            }
        }
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + contentType
                + "\r\nContent-Length: " + answer.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(answer);
        out.flush();
    }

    /** Any picture the app asks for that no route keeps (goods, banners, logos, avatars, thumbnails, QR
     *  codes...): a plain 48x48 PNG of one colour worked out from its path. */
    static final Route PICTURE = new Route() {
        @Override
        public Object answer(Call call) throws IOException {
            BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 48 * 48; i++) {
                image.setRGB(i % 48, i / 48, call.path.hashCode() & 0xffffff);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        }
    };

    /** The request target with the characters a server takes raw but URI refuses (non-ASCII, quotes, braces,
     *  brackets, spaces...) percent-encoded in UTF-8, as a client such as Android's encodes them. */
    static String escapeRaw(String target) {
        StringBuilder out = new StringBuilder();
        for (byte c : target.getBytes(StandardCharsets.UTF_8)) {
            if (c < 0x21 || c > 0x7e || "\"<>{}|\\^`[]".indexOf(c) >= 0) {
                out.append(String.format("%%%02X", c & 0xff));
            } else {
                out.append((char) c);
            }
        }
        return out.toString();
    }

    static void parseForm(Map<String, String> into, String form) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> h = new LinkedHashMap<String, String>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int c = line.indexOf(':');
            if (c > 0) {
                h.put(line.substring(0, c).trim().toLowerCase(), line.substring(c + 1).trim());
            }
        }
        return h;
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            int size;
            while ((size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0) {
                copy(in, body, size);
                readLine(in);
            }
            readHeaders(in);
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Integer.parseInt(headers.get("content-length")));
        }
        return body.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream to, int n) throws IOException {
        byte[] buf = new byte[8192];
        while (n > 0) {
            int r = in.read(buf, 0, Math.min(buf.length, n));
            if (r < 0) {
                throw new IOException("body cut short");
            }
            to.write(buf, 0, r);
            n -= r;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0 && b != '\n') {
            if (b != '\r') {
                line.write(b);
            }
        }
        return b < 0 && line.size() == 0 ? null : new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    /** One request as the server saw it. */
    public static final class Call {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> headers;
        public final byte[] body;
        /** Whether the request came through an https tunnel. */
        public final boolean tls;
        public final Map<String, String> params = new LinkedHashMap<String, String>();
        public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();

        Call(String method, String host, String path, Map<String, String> headers, byte[] body, boolean tls) {
            this.method = method;
            this.tls = tls;
            this.host = host;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        /** A parameter, or "" when the request does not hold it. */
        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        @Override
        public String toString() {
            return method + " " + host + path + " " + params.keySet();
        }
    }

    /** The wallet API's envelope: {state:"success", data, message}. */
    public static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("state", "success");
        m.put("data", data);
        m.put("message", "");
        return m;
    }

    /** The wallet API's failure envelope. */
    public static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("state", "fail");
        m.put("message", message);
        m.put("code", "0");
        return m;
    }

    /** The mall API's answer: {code:1, data}. */
    public static Map<String, Object> mall(Object data) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", 1);
        m.put("state", "success");
        m.put("message", "");
        m.put("data", data);
        return m;
    }

    static List<Object> list() {
        return new ArrayList<Object>();
    }
}
