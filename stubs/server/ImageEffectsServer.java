/*
 * Stand-in for the image-effects service behind api.ImageService.
 * Not the real service: a small HTTP server on 127.0.0.1 only that answers each request with a
 * picture computed from the one sent, by a plain transform per type:
 *   POST /effects/1   old-photo repair: sharpen + more contrast
 *   POST /effects/70  older: sepia + darken
 *   POST /effects/5   younger: soften + lighten
 * Body: a JSON list of Base64 pictures; answer: a JSON list of Base64 PNG pictures, one per picture.
 * An unreadable picture answers 400, an unknown type 404.
 * Run it with start(port) / stop(), or main [port] (default 18602, the app's image_api_url setting).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class ImageEffectsServer {

    private final HttpServer server;
    private final ExecutorService executor;

    private ImageEffectsServer(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port, see {@link #port()}). */
    public static ImageEffectsServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newFixedThreadPool(2);
        server.setExecutor(executor);
        server.createContext("/effects/", ImageEffectsServer::handle);
        server.start();
        return new ImageEffectsServer(server, executor);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18602;
        ImageEffectsServer s = start(port);
        System.out.println("ImageEffectsServer on http://127.0.0.1:" + s.port() + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"POST only\"}");
                return;
            }
            String type = exchange.getRequestURI().getPath().substring("/effects/".length());
            if (!type.equals("1") && !type.equals("70") && !type.equals("5")) {
                send(exchange, 404, "{\"error\":\"unknown type\"}");
                return;
            }
            String[] pictures;
            try (InputStream in = exchange.getRequestBody()) {
                pictures = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), String[].class);
            } catch (JsonParseException e) {
                pictures = null;
            }
            if (pictures == null || pictures.length == 0) {
                send(exchange, 400, "{\"error\":\"no picture\"}");
                return;
            }
            List<String> results = new ArrayList<>();
            for (String picture : pictures) {
                BufferedImage image = read(picture);
                if (image == null) {
                    send(exchange, 400, "{\"error\":\"unreadable picture\"}");
                    return;
                }
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(transform(image, type), "png", png);
                results.add(Base64.getEncoder().encodeToString(png.toByteArray()));
            }
            send(exchange, 200, new Gson().toJson(results));
        } finally {
            exchange.close();
        }
    }

    private static BufferedImage read(String base64) {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IllegalArgumentException | IOException e) {
            return null;
        }
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The picture for a type: "1" sharpen + contrast, "5" soften + lighten, "70" sepia + darken. */
    static BufferedImage transform(BufferedImage src, String type) {
        int w = src.getWidth(), h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] c = rgb(src.getRGB(x, y));
                int[] n = {0, 0, 0};
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int[] p = rgb(src.getRGB(clamp(x + dx, w - 1), clamp(y + dy, h - 1)));
                        for (int i = 0; i < 3; i++) n[i] += p[i];
                    }
                }
                int[] r = new int[3];
                switch (type) {
                    case "1":
                        for (int i = 0; i < 3; i++) {
                            int sharp = 10 * c[i] - n[i];   // kernel: 9 in the middle, -1 around
                            r[i] = (int) ((sharp - 128) * 1.3 + 128);
                        }
                        break;
                    case "5":
                        for (int i = 0; i < 3; i++) {
                            int soft = n[i] / 9;
                            r[i] = soft + (255 - soft) / 4;
                        }
                        break;
                    default:
                        r[0] = (int) ((0.393 * c[0] + 0.769 * c[1] + 0.189 * c[2]) * 0.8);
                        r[1] = (int) ((0.349 * c[0] + 0.686 * c[1] + 0.168 * c[2]) * 0.8);
                        r[2] = (int) ((0.272 * c[0] + 0.534 * c[1] + 0.131 * c[2]) * 0.8);
                }
                out.setRGB(x, y, (clamp(r[0], 255) << 16) | (clamp(r[1], 255) << 8) | clamp(r[2], 255));
            }
        }
        return out;
    }

    private static int[] rgb(int argb) {
        return new int[]{(argb >> 16) & 0xFF, (argb >> 8) & 0xFF, argb & 0xFF};
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(max, v));
    }
}
