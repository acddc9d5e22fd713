/*
 * Stand-in for the company's ERP server, which can't be had (README). It answers the paths the
 * app calls, whatever host the app names (runs and tests point the JVM's proxy settings at it),
 * doing the work on a state held in memory and seeded from seed.json. It forwards nothing: a
 * path it doesn't serve gets 404 and a CONNECT is refused.
 *
 *   java -jar stubs/erp-server/target/erp-server-1.0-SNAPSHOT.jar PORT [APP_VERSION]
 */
package net.fenvetec.erpserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ErpServer {
    /** Answers one request; what it returns is sent as JSON, unless it is a {@link Reply}. */
    public interface Handler {
        Object handle(Request request);
    }

    /** A reply that isn't JSON, or not 200. */
    public record Reply(int status, String contentType, byte[] body) {
        static Reply notFound() {
            return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicInteger taken = new AtomicInteger();

    private ErpServer(int port, State state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "erp-server");
            t.setDaemon(true);
            return t;
        }));
        SignIn.register(this);
        Schedules.register(this);
        Employees.register(this);
        Meetings.register(this);
        Locations.register(this);
        Leave.register(this);
        Attendance.register(this);
        Meal.register(this);
        WorkReports.register(this);
        Contacts.register(this);
        Movements.register(this);
        Medicine.register(this);
        Tickets.register(this);
    }

    /** Starts on the port (0: any free one), with the state seeded from seed.json. */
    public static ErpServer start(int port) throws IOException {
        try (var in = ErpServer.class.getResourceAsStream("seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            ErpServer server = new ErpServer(port, new State(seed));
            server.http.start();
            return server;
        }
    }

    public static void main(String[] args) throws IOException {
        ErpServer server = start(Integer.parseInt(args[0]));
        if (args.length > 1) server.state.setAppVersion(args[1]);
        System.out.println("ERP server stand-in on port " + server.port()
                + " (app version " + server.state.appVersion() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public State state() {
        return state;
    }

    /** Requests taken and not yet answered. */
    public int inFlight() {
        return inFlight.get();
    }

    /** Requests taken since the start. */
    public int taken() {
        return taken.get();
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves {@code path} (without the leading slash, e.g. "ATI-ERP2/api/appLogin"). */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        taken.incrementAndGet();
        inFlight.incrementAndGet();
        try (exchange) {
            Reply reply = answer(exchange);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            exchange.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            if (reply.body().length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body());
                }
            }
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private Reply answer(HttpExchange exchange) throws IOException {
        if ("CONNECT".equals(exchange.getRequestMethod())) {
            return new Reply(405, "text/plain", new byte[0]);
        }
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Handler handler = routes.get(path);
        if (handler == null) {
            return state.image(path).map(bytes -> new Reply(200, "image/jpeg", bytes)).orElseGet(Reply::notFound);
        }
        Request request = new Request(path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestBody().readAllBytes(), state);
        try {
            Object result;
            synchronized (state) {
                result = handler.handle(request);
            }
            return result instanceof Reply r ? r
                    : new Reply(200, "application/json", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }
}
