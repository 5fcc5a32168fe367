// Part of the game-server stand-in (stands in for the show's App Engine / Cloud Functions backend): a minimal
// HTTP/1.1 server on 127.0.0.1 that answers GET requests with JSON, one connection per request. Written on plain
// sockets so it runs on the JVM (Robolectric) and on Android alike.
package show.tenten.stub.server;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class LoopbackHttpServer {

    interface Handler {
        /** Answers the query parameters of one request with a JSON body. */
        String handle(Map<String, String> params);
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "game-server-http");
        t.setDaemon(true);
        return t;
    });
    private ServerSocket socket;

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    void start(int port) throws IOException {
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        workers.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    workers.execute(() -> serve(client));
                } catch (IOException e) {
                    if (!socket.isClosed()) {
                        Log.e(GameServer.TAG, "accept failed", e);
                    }
                }
            }
        });
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            Log.w(GameServer.TAG, "close failed", e);
        }
        workers.shutdownNow();
        // the port is free only once the accept loop has let go of it (start() may follow at once)
        try {
            workers.awaitTermination(2, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void serve(Socket client) {
        try (Socket s = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
                // headers are not needed
            }
            if (requestLine == null) {
                return;
            }
            String target = requestLine.split(" ")[1];
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            Map<String, String> params = new HashMap<>();
            if (q >= 0) {
                for (String pair : target.substring(q + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            Handler handler = routes.get(path);
            String body;
            String status;
            if (handler == null) {
                status = "404 Not Found";
                body = "{}";
            } else {
                status = "200 OK";
                body = handler.handle(params);
            }
            Log.d(GameServer.TAG, path + " " + params + " -> " + body);
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                    + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (Exception e) {
            Log.e(GameServer.TAG, "request failed", e);
        }
    }
}
