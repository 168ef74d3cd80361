// Stand-in for the channel's init server: an HTTP server on 127.0.0.1 at the init URL's port that
// keeps the query of each request and answers it with an empty 200.
package initserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InitServer {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public InitServer(String initUrl) throws IOException {
        URI uri = URI.create(initUrl);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
        server.createContext(uri.getPath(), exchange -> {
            requests.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }
}
