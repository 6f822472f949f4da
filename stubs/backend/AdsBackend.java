// Stand-in for the app's ad-data backend (ad unit ids, limits, flags and VPN servers as JSON);
// not the real service. Serves ads_data.json, kept beside this file, at /ads.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class AdsBackend {

    /**
     * Starts serving on 127.0.0.1 at the port; stop the returned server to shut it down.
     */
    public static HttpServer start(int port) throws IOException {
        final byte[] body;
        try (InputStream in = AdsBackend.class.getResourceAsStream("/backend/ads_data.json")) {
            body = in.readAllBytes();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/ads.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        System.out.println("Ad data backend on http://127.0.0.1:" + port + "/ads.json");
    }
}
