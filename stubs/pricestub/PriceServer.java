// Stand-in for the app's price endpoint (full._url, an http POST answering JSON {"buy": "<price>"}),
// a server that cannot be had here. It answers every POST with the price read from the data file
// price.txt beside it (one line: the price). The app reaches it through the JVM's proxy settings:
//   java stubs/pricestub/PriceServer.java 8099     then run the app with
//   -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8099
package pricestub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class PriceServer {
    public static final Path DATA = Paths.get("stubs", "pricestub", "price.txt");

    /** Starts the server on 127.0.0.1:port (0 = any free port); it answers from the given data file. */
    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            int code;
            if ("POST".equals(exchange.getRequestMethod())) {
                String price = new String(Files.readAllBytes(data), StandardCharsets.UTF_8).trim();
                body = ("{\"buy\": \"" + price.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}").getBytes(StandardCharsets.UTF_8);
                code = 200;
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } else {
                body = "POST only".getBytes(StandardCharsets.UTF_8);
                code = 405;
            }
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        Path data = args.length > 1 ? Paths.get(args[1]) : DATA;
        HttpServer server = start(port, data);
        System.out.println("Price stand-in on 127.0.0.1:" + server.getAddress().getPort() + ", answering from " + data);
    }
}
