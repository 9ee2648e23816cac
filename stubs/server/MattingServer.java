/*
 * Stand-in for the matting (person cut-out) web service the app posts photos to. Not part of the
 * app: a small local server for runs and tests, listening on 127.0.0.1 only.
 *
 * POST (any path, e.g. /matting), form body "image=<urlencoded base64 JPEG>". Answers the ImgResult
 * JSON {"log_id", "foreground" (base64 PNG), "person_num", "person_info"}, where the foreground is
 * the photo with the pixels close to its border colour made transparent; an unreadable image gets
 * {"error_code", "error_msg", "log_id"} and no foreground.
 *
 * Start: MattingServer.start(port) / stop(), or `main [port]` (default 18601), which keeps running.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Replies go out with HTTP status 200 even when they carry the error JSON, and each reply takes
 * the next value of a log_id counter seeded with the start time. The cut-out keeps every pixel
 * whose squared RGB distance from the mean of the four edge lines (corners counted twice) is at
 * least 48*48. It reports the bounding box of the kept pixels as one person with a fixed score of
 * 0.99, or zero persons when nothing is kept.
 */
public final class MattingServer {
    /** Squared RGB distance under which a pixel counts as background. */
    private static final int BACKGROUND_DISTANCE2 = 48 * 48;

    private final HttpServer http;
    private final AtomicLong logId = new AtomicLong(System.currentTimeMillis());

    private MattingServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port, see port()). */
    public static MattingServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MattingServer server = new MattingServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String json;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            json = answer(imageParameter(body));
        } catch (RuntimeException | IOException e) {
            json = error();
        }
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String imageParameter(String body) {
        for (String pair : body.split("&")) {
            if (pair.startsWith("image=")) {
                return URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private String answer(String base64) throws IOException {
        BufferedImage photo = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        if (photo == null) {
            return error();
        }
        int w = photo.getWidth();
        int h = photo.getHeight();
        int background = borderColour(photo);
        BufferedImage cutout = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = photo.getRGB(x, y) & 0xFFFFFF;
                if (distance2(rgb, background) < BACKGROUND_DISTANCE2) {
                    continue; // stays transparent
                }
                cutout.setRGB(x, y, 0xFF000000 | rgb);
                left = Math.min(left, x);
                top = Math.min(top, y);
                right = Math.max(right, x);
                bottom = Math.max(bottom, y);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(cutout, "png", png);
        String foreground = Base64.getEncoder().encodeToString(png.toByteArray());
        StringBuilder json = new StringBuilder("{\"log_id\":").append(logId.incrementAndGet())
                .append(",\"foreground\":\"").append(foreground).append('"');
        if (right < 0) {
            json.append(",\"person_num\":0,\"person_info\":[]}");
        } else {
            json.append(",\"person_num\":1,\"person_info\":[{\"height\":\"").append(bottom - top + 1)
                    .append("\",\"width\":\"").append(right - left + 1)
                    .append("\",\"top\":\"").append(top)
                    .append("\",\"score\":\"0.99\",\"left\":\"").append(left).append("\"}]}");
        }
        return json.toString();
    }

    private String error() {
        return "{\"error_code\":216201,\"error_msg\":\"image format error\",\"log_id\":" + logId.incrementAndGet() + "}";
    }

    /** Mean colour of the outermost rows and columns. */
    private static int borderColour(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) {
            for (int y : new int[]{0, h - 1}) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xFF; g += (rgb >> 8) & 0xFF; b += rgb & 0xFF; n++;
            }
        }
        for (int y = 0; y < h; y++) {
            for (int x : new int[]{0, w - 1}) {
                int rgb = image.getRGB(x, y);
                r += (rgb >> 16) & 0xFF; g += (rgb >> 8) & 0xFF; b += rgb & 0xFF; n++;
            }
        }
        return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
    }

    private static int distance2(int a, int b) {
        int dr = ((a >> 16) & 0xFF) - ((b >> 16) & 0xFF);
        int dg = ((a >> 8) & 0xFF) - ((b >> 8) & 0xFF);
        int db = (a & 0xFF) - (b & 0xFF);
        return dr * dr + dg * dg + db * db;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18601;
        MattingServer server = start(port);
        System.out.println("matting stand-in on http://127.0.0.1:" + server.port() + "/matting");
    }
}
