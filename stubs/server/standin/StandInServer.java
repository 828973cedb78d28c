// Stand-in for the offer wall server (appwall.example:1628) and the games server (games.example),
// which can't be had here. It listens on this machine's loopback address, so runs and tests map
// both host names to 127.0.0.1 with a hosts file given to the JVM (-Djdk.net.hosts.file).
//   /appwall?type=..&incent=..  the campaigns of data/campaigns.json of that type and incent flag,
//                               as {"global_opt":{"title":..},"campaings":[..]}
//   /cb2/NAME.json              the file data/cb2/NAME.json
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    public static final Path DATA = Paths.get("stubs/server/data");

    private final List<HttpServer> servers = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Paths.get(args[0]) : DATA);
        System.out.println("stand-in server listening on 127.0.0.1:1628 and 127.0.0.1:80");
    }

    public static StandInServer start(final Path data) throws IOException {
        StandInServer standIn = new StandInServer();
        standIn.listen(1628, "/appwall", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    reply(exchange, 200, appwall(data, query(exchange)).getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    reply(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        standIn.listen(80, "/cb2/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Path file = data.resolve("cb2").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
                if (Files.isRegularFile(file)) {
                    reply(exchange, 200, Files.readAllBytes(file));
                } else {
                    reply(exchange, 404, new byte[0]);
                }
            }
        });
        return standIn;
    }

    public void stop() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
    }

    private void listen(int port, String path, HttpHandler handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(path, handler);
        server.start();
        servers.add(server);
    }

    @SuppressWarnings("unchecked")
    static String appwall(Path data, Map<String, String> query) throws Exception {
        JSONObject source = (JSONObject) new JSONParser().parse(new String(Files.readAllBytes(data.resolve("campaigns.json")), StandardCharsets.UTF_8));
        JSONArray campaigns = new JSONArray();
        for (Object item : (JSONArray) source.get("campaigns")) {
            JSONObject campaign = (JSONObject) item;
            if (matches(query.get("type"), campaign.get("type")) && matches(query.get("incent"), campaign.get("incent"))) {
                campaigns.add(campaign);
            }
        }
        JSONObject globalOptions = new JSONObject();
        globalOptions.put("title", source.get("title"));
        JSONObject answer = new JSONObject();
        answer.put("global_opt", globalOptions);
        answer.put("campaings", campaigns);
        return answer.toJSONString();
    }

    private static boolean matches(String wanted, Object value) {
        return wanted == null || wanted.equals(String.valueOf(value));
    }

    /** The first value of each query parameter. */
    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                String name = URLDecoder.decode(parts[0], "UTF-8");
                if (!query.containsKey(name)) {
                    query.put(name, parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
                }
            }
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
