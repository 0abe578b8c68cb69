package com.quavira.example;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves src/test/resources/pages on localhost:8093, the URL of the example configurations.
 */
public final class LocalPages {

    private static HttpServer server;

    private LocalPages() {
    }

    public static synchronized void serve() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("localhost", 8093), 0);
        server.createContext("/", exchange -> {
            Path page = Paths.get("src/test/resources/pages", exchange.getRequestURI().getPath());
            byte[] body = Files.isRegularFile(page) ? Files.readAllBytes(page) : new byte[0];
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }
}
