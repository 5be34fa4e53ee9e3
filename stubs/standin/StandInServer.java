// Stand-in for the app's mobile API server: a small HTTP server that answers the paths the app calls
// from in-memory state (members, their trips and bookings) and from reference data in reference.json.
// Money-taking paths are a billing stand-in: they answer unpaid unless `paid` is set.
// Run on its own: java -cp <class path> standin.StandInServer [port]   (README: "Start")
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class StandInServer {

    /** One call the server received: its path and its form fields. */
    public static class Call {
        public final String path;
        public final Map<String, String> form;

        Call(String path, Map<String, String> form) {
            this.path = path;
            this.form = form;
        }
    }

    private static final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Function<Map<String, String>, Object>> routes = new LinkedHashMap<>();
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    final JsonObject reference;
    /** Billing stand-in: paths that take money answer unpaid unless this is set. */
    public volatile boolean paid;
    /** The app's newest version: the version check asks an older app to update (Menus). */ public volatile String latestVersion = "1.0.50";
    /** Members by user name: {"password", "user": the User the app reads, "cards": [PaymentItem]}. */
    public final Map<String, JsonObject> members = new LinkedHashMap<>();
    /** Each member's current trip: {tripId, status "R" reserved or "S" started, locationId, carRegId, packageId}. */
    public final Map<String, JsonObject> trips = new LinkedHashMap<>();
    /** Corporate limousine, public ride and assistant trips by trip id: {"username", "kind" LIMO, RIDE or ASSIS, "statusTrip", ...}. */
    public final Map<Integer, JsonObject> limoTrips = new LinkedHashMap<>();
    /** Short-term rental bookings by transaction id: {"username", "status" N, S, A or V, ...}. */
    public final Map<Integer, JsonObject> bookings = new LinkedHashMap<>();
    /** The OTP last sent by SMS to each mobile number (member-send-OTP), pending until a sign-up or password change uses it. */ public final Map<String, String> sms = new LinkedHashMap<>();
    private int lastId = 1000;

    public StandInServer(int port) throws IOException {
        reference = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/standin/reference.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        CarSharing.routes(this);
        Menus.routes(this);
        Account.routes(this);
        Payments.routes(this);
        Trips.routes(this);
        Limo.routes(this);
        Public.routes(this);
        ShortTerm.routes(this);
        ShortTermTrip.routes(this);
        Places.routes(this);
    }

    /** Registers a member, as sign-up does; login checks these. */
    public synchronized JsonObject addMember(String username, String password, String firstName, String mobile, JsonArray memberGroups) {
        JsonObject user = new JsonObject();
        user.addProperty("token", "T" + (++lastId));
        user.addProperty("username", username);
        user.addProperty("firstName", firstName);
        user.addProperty("lastName", "");
        user.addProperty("mobile", mobile);
        user.addProperty("hardwareId", "");
        user.addProperty("isActive", "Y");
        user.add("memberGroupList", memberGroups);
        JsonObject member = new JsonObject();
        member.addProperty("password", password);
        member.add("user", user);
        member.add("cards", new JsonArray());
        members.put(username, member);
        return member;
    }

    /** The member whose token the form carries, or null. */
    synchronized JsonObject member(Map<String, String> form) {
        for (JsonObject member : members.values()) {
            if (member.getAsJsonObject("user").get("token").getAsString().equals(form.get("token"))) return member;
        }
        return null;
    }

    synchronized int nextId() {
        return ++lastId;
    }

    /** The address to give the app's "asapcar.server" setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last call to the path, or null. */
    public Call last(String path) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).path.equals(path)) return calls.get(i);
            }
        }
        return null;
    }

    void route(String path, Function<Map<String, String>, Object> answer) {
        routes.put(path, answer);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/mobile-api/", "").replaceFirst("^/", "");
        Map<String, String> form = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        byte[] request = exchange.getRequestBody().readAllBytes();
        if (!String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("multipart/")) parse(new String(request, StandardCharsets.UTF_8), form);
        calls.add(new Call(path, form));
        Function<Map<String, String>, Object> answer = routes.get(path);
        if (answer == null) {
            for (Map.Entry<String, Function<Map<String, String>, Object>> e : routes.entrySet()) {
                if (e.getKey().endsWith("/*") && path.startsWith(e.getKey().substring(0, e.getKey().length() - 1))) {
                    form.put("*", path.substring(e.getKey().length() - 1));
                    answer = e.getValue();
                }
            }
        }
        byte[] body = new byte[0];
        if (answer != null) {
            synchronized (this) {
                body = gson.toJson(answer.apply(form)).replace("{server}", url()).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String encoded, Map<String, String> form) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The object of the list whose key holds the value, or null. */
    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static String username(JsonObject member) {
        return member.getAsJsonObject("user").get("username").getAsString();
    }

    /** The usual answer: {"result": ..., "message": ..., "data": ...}. */
    static JsonObject answer(boolean result, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return o;
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url());
    }
}
