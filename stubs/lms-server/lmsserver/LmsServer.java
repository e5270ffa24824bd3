// Stand-in for the app's LMS backend (lms-portal.example, lms.example, portal.example), written for the tests
// and the start command: HTTPS on 127.0.0.1:443 with the key in the javax.net.ssl.trustStore keystore.
// This file: start/reset, request parsing (query, form, JSON, multipart) and answers (JSON, HTML, PNG, PDF).
package lmsserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;
import javax.net.ssl.*;
import static java.nio.charset.StandardCharsets.*;

public final class LmsServer {
  private static boolean started;
  private static final Api api = new Api();

  private LmsServer() {}

  /** Starts the server once per JVM: if port 443 is taken, another class loader already runs it. */
  public static synchronized void start() {
    if (started) return;
    String ks = System.getProperty("javax.net.ssl.trustStore");
    char[] pw = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
    if (ks == null) throw new IllegalStateException("javax.net.ssl.trustStore must name the server's PKCS12 keystore");
    try {
      KeyStore store = KeyStore.getInstance("PKCS12");
      try (InputStream in = new FileInputStream(ks)) { store.load(in, pw); }
      KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
      kmf.init(store, pw);
      SSLContext ssl = SSLContext.getInstance("TLS"); // default provider: under Robolectric that is its Conscrypt, the JDK's TLS fails there
      ssl.init(kmf.getKeyManagers(), null, null);
      ssl.createSSLEngine(); // initialises the TLS classes now, before a later provider change (Robolectric's Conscrypt)
      HttpsServer server;
      try {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
      } catch (BindException taken) {
        started = true;
        return;
      }
      server.setHttpsConfigurator(new HttpsConfigurator(ssl));
      server.setExecutor(Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "lms-server");
        t.setDaemon(true);
        return t;
      }));
      server.createContext("/", LmsServer::serve);
      Thread starter = new Thread(server::start, "lms-server-start"); // the dispatcher inherits daemon: no JVM kept alive
      starter.setDaemon(true);
      starter.start();
      starter.join();
      started = true;
    } catch (IOException | InterruptedException | java.security.GeneralSecurityException e) {
      throw new IllegalStateException("LMS server stand-in failed to start", e);
    }
  }

  /** Puts the running server (whichever class loader started it) back to the seed data. */
  public static void reset() {
    command("/__reset");
  }

  /** Makes every later call fail with 503, as when the backend can't be reached, until the next reset. */
  public static void down() {
    command("/__down");
  }

  private static void command(String path) {
    start();
    try {
      HttpsURLConnection c = (HttpsURLConnection) new URL("https://localhost" + path).openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.getOutputStream().close();
      int code = c.getResponseCode();
      c.getInputStream().readAllBytes();
      if (code != 200) throw new IllegalStateException(path + " answered " + code);
    } catch (IOException e) {
      throw new IllegalStateException("LMS server stand-in " + path + " failed", e);
    }
  }

  private static void serve(HttpExchange ex) throws IOException {
    Resp r;
    try {
      r = api.handle(parse(ex));
    } catch (Exception e) {
      r = Resp.json(500, Api.obj("status", "error", "message", String.valueOf(e)));
    }
    ex.getResponseHeaders().set("Content-Type", r.type);
    ex.getResponseHeaders().set("Cache-Control", "no-store"); // answers change with state: clients must not cache
    ex.sendResponseHeaders(r.code, r.body.length == 0 ? -1 : r.body.length);
    try (OutputStream out = ex.getResponseBody()) { out.write(r.body); }
  }

  /** One request: path, method, all parameters (query + body) and uploaded files. */
  static final class Req {
    String method, path;
    final Map<String, String> p = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    String v(String key) { return p.getOrDefault(key, "").trim(); }
    boolean post() { return "POST".equals(method); }
  }

  static Req parse(HttpExchange ex) throws IOException {
    Req q = new Req();
    q.method = ex.getRequestMethod();
    q.path = ex.getRequestURI().getPath();
    form(ex.getRequestURI().getRawQuery(), q.p);
    byte[] body = ex.getRequestBody().readAllBytes();
    String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
    Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
    if (ct.toLowerCase().startsWith("multipart/") && b.find()) multipart(body, b.group(1), q);
    else if (ct.toLowerCase().contains("json") && body.length > 0) {
      JsonElement e = JsonParser.parseString(new String(body, UTF_8));
      if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> q.p.put(en.getKey(),
          en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
    } else form(new String(body, UTF_8), q.p);
    return q;
  }

  private static void form(String s, Map<String, String> into) {
    if (s == null || s.isEmpty()) return;
    for (String pair : s.split("&")) {
      int i = pair.indexOf('=');
      String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
      if (!k.isEmpty()) into.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
    }
  }

  /** multipart/form-data: text parts become parameters, parts with a filename become files. */
  private static void multipart(byte[] body, String boundary, Req q) {
    String all = new String(body, ISO_8859_1); // one char per byte, so file bytes survive
    for (String part : all.split(Pattern.quote("--" + boundary))) {
      int h = part.indexOf("\r\n\r\n");
      if (h < 0) continue;
      String head = part.substring(0, h), data = part.substring(h + 4);
      if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
      String name = attr(head, "name"), file = attr(head, "filename");
      if (name == null) continue;
      byte[] bytes = data.getBytes(ISO_8859_1);
      if (file != null) q.files.put(name, bytes);
      else q.p.put(name, new String(bytes, UTF_8));
    }
  }

  private static String attr(String head, String key) {
    Matcher m = Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(head);
    return m.find() ? m.group(1) : null;
  }

  /** One answer. */
  static final class Resp {
    final int code;
    final String type;
    final byte[] body;

    Resp(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }

    static Resp json(int code, JsonElement e) { return new Resp(code, "application/json; charset=utf-8", e.toString().getBytes(UTF_8)); }
    static Resp json(JsonElement e) { return json(200, e); }
    static Resp text(int code, String s) { return new Resp(code, "text/plain; charset=utf-8", s.getBytes(UTF_8)); }
    static Resp html(int code, String title, String body) {
      String page = "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
      return new Resp(code, "text/html; charset=utf-8", page.getBytes(UTF_8));
    }
    static Resp png(String path) { return new Resp(200, "image/png", image(path)); }
    static Resp pdf(String... lines) { return new Resp(200, "application/pdf", pdfBytes(lines)); }
  }

  /**
   * The picture of the image's kind, one solid shape sized for where the app shows it: images/NAME.png for the
   * name without its number (banner, online_card, offline_card), else images/FOLDER.png (course_images,
   * qr_images, pdf_images); a course image for any other.
   */
  private static byte[] image(String path) {
    String[] parts = path.split("/");
    String name = parts[parts.length - 1].replaceAll("\\d*\\.\\w+$", "");
    String folder = parts.length > 1 ? parts[parts.length - 2] : "";
    for (String kind : new String[] {name, folder, "course_images"}) {
      try (InputStream in = LmsServer.class.getResourceAsStream("/lmsserver/images/" + kind + ".png")) {
        if (in != null) return in.readAllBytes();
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    throw new IllegalStateException("no /lmsserver/images/course_images.png");
  }

  /** A one-page PDF (A4, Helvetica) showing the lines; the first is the title. Written by hand. */
  static byte[] pdfBytes(String... lines) {
    StringBuilder text = new StringBuilder("BT /F1 20 Tf 50 790 Td 26 TL\n");
    for (int i = 0; i < lines.length; i++) {
      String s = lines[i].replace("\u20b9", "Rs. ").replaceAll("[^\\x20-\\x7e]", "?")
          .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
      text.append('(').append(s).append(") Tj T*\n");
      if (i == 0) text.append("/F1 12 Tf 18 TL\n");
    }
    text.append("ET");
    String[] objs = {
      "<< /Type /Catalog /Pages 2 0 R >>",
      "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
      "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
      "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
      "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
    StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
    int[] offsets = new int[objs.length];
    for (int i = 0; i < objs.length; i++) {
      offsets[i] = pdf.length();
      pdf.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
    }
    int xref = pdf.length();
    pdf.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
    for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
    pdf.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
    return pdf.toString().getBytes(ISO_8859_1);
  }
}
