// Stand-in for the outside chart image service that the chart views call
// (http://chart.apis.google.com/chart?...), which can't be had here. The app's JVM reaches it as
// its HTTP proxy (http.proxyHost/http.proxyPort). It answers each chart request with a plain PNG of
// the size asked in chs, drawn from the chd values in the chco colours: bars for cht=bvs, a pie for
// cht=p3. It prints each request line it answers.
// Run: java stubs/ChartServer.java PORT

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

public class ChartServer {

    /** The height of a chart whose chs gives a width alone. */
    private static final int PLAIN_HEIGHT = 150;

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]))) {
            System.out.println("Chart stand-in listening on port " + server.getLocalPort());
            System.out.flush();
            while (true) {
                try (Socket socket = server.accept()) {
                    answer(socket);
                } catch (Exception e) {
                    System.out.println("Failed: " + e);
                }
            }
        }
    }

    private static void answer(Socket socket) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        String requestLine = in.readLine();
        String header;
        do {
            header = in.readLine(); // the headers carry nothing that the chart needs
        } while (header != null && !header.isEmpty());
        System.out.println(requestLine);
        System.out.flush();
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        int query = parts.length > 1 ? parts[1].indexOf("/chart?") : -1;
        OutputStream out = socket.getOutputStream();
        if (query < 0) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            return;
        }
        byte[] png = draw(parameters(parts[1].substring(query + "/chart?".length())));
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: " + png.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(png);
        out.flush();
    }

    /** Splits the raw query at '&' and '='; values are kept as sent ('|' and '%' included). */
    private static Map<String, String> parameters(String query) {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return map;
    }

    private static byte[] draw(Map<String, String> p) throws Exception {
        String[] size = p.getOrDefault("chs", "200x" + PLAIN_HEIGHT).split("x");
        int width = Integer.parseInt(size[0]);
        int height = size.length > 1 ? Integer.parseInt(size[1]) : PLAIN_HEIGHT;
        String data = p.getOrDefault("chd", "t:");
        String[] items = data.substring(data.indexOf(':') + 1).split(",");
        double[] values = new double[items.length];
        for (int i = 0; i < items.length; i++)
            values[i] = items[i].isEmpty() ? 0 : Double.parseDouble(items[i]);
        String[] colours = p.getOrDefault("chco", "4D89F9").split("[|,]");

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        if ("p3".equals(p.get("cht"))) {
            double total = 0;
            for (double v : values)
                total += v;
            int diameter = Math.min(width, height) - 10;
            double start = 90;
            for (int i = 0; i < values.length && total > 0; i++) {
                double sweep = 360 * values[i] / total;
                g.setColor(colour(colours[i % colours.length]));
                g.fillArc((width - diameter) / 2, (height - diameter) / 2, diameter, diameter,
                        (int) Math.round(start), (int) Math.round(-sweep));
                start -= sweep;
            }
        } else {
            // Text-encoded data is on a 0..100 scale.
            int slot = width / Math.max(values.length, 1);
            g.setColor(colour(colours[0]));
            for (int i = 0; i < values.length; i++) {
                int bar = (int) Math.round((height - 10) * Math.min(Math.max(values[i], 0), 100) / 100);
                g.fillRect(i * slot + slot / 4, height - 5 - bar, slot / 2, bar);
            }
            g.setColor(Color.BLACK);
            g.drawLine(0, height - 5, width, height - 5);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static Color colour(String hex) {
        return new Color(Integer.parseInt(hex.substring(0, 6), 16));
    }
}
