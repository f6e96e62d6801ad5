// Working replacement for the app's backend, on this machine's loopback: POST /Ad/getAds.php answers
// {"result":[...]} with the ad ids kept for the posted app_package, POST /moreapp/moreapp.php the
// more-apps list, and /moreapp/images/ the card images the list links to, all from a data folder.
// Point the app at it with System.setProperty(AppHost.BACKEND_PROPERTY, server.url()).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class BackendServer {
    private final HttpServer server;
    private final File data;

    /** Starts serving the given data folder (ads/PACKAGE.json, moreapp.json, images/) on a free port. */
    public BackendServer(File data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/Ad/getAds.php", this::ads);
        server.createContext("/moreapp/moreapp.php", this::moreApps);
        server.createContext("/moreapp/images/", this::image);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void ads(HttpExchange exchange) throws IOException {
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String appPackage = "";
        for (String pair : form.split("&")) {
            if (pair.startsWith("app_package=")) {
                appPackage = URLDecoder.decode(pair.substring(12), StandardCharsets.UTF_8);
            }
        }
        File entry = new File(data, "ads/" + new File(appPackage).getName() + ".json");
        String result = entry.isFile() ? Files.readString(entry.toPath()).trim() : "";
        send(exchange, 200, "application/json; charset=UTF-8", ("{\"result\":[" + result + "]}").getBytes(StandardCharsets.UTF_8));
    }

    private void moreApps(HttpExchange exchange) throws IOException {
        // The list names its images by path; they are served here.
        String list = Files.readString(new File(data, "moreapp.json").toPath())
                .replace("\"appimage\":\"/", "\"appimage\":\"" + url() + "/");
        send(exchange, 200, "application/json; charset=UTF-8", list.getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        File image = new File(data, "images/" + new File(exchange.getRequestURI().getPath()).getName());
        if (image.isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(image.toPath()));
        } else {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
