// Stand-in for the app's backend (API server stand-in): the web hosts (webview., www., report.,
// agent.) as plain small pages, and the file upload the files. host then serves.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Web {
    private Web() {
    }

    /** A plain page per web host; the report host sums the stored sale orders. */
    static void page(ApiServer server, HttpExchange ex, String host, String path) throws IOException {
        String title;
        String body;
        switch (host) {
            case "report.":
                title = "Reports";
                body = report(server);
                break;
            case "agent.":
                title = "Contracts";
                body = "<p>No contract is on file for this corporation.</p>";
                break;
            case "www.":
                title = path.startsWith("app_help") ? "Help" : "Home";
                body = "<p>Help and product pages are not part of this local server.</p>";
                break;
            // The terms pages and any other path under this or an unlisted host get only a title
            // taken from the path and a fixed note; the stub itself states that it does not keep
            // the hosted page's text.
            default:
                title = path.contains("terms_of_privacy") ? "Privacy policy"
                        : path.contains("terms_of_service") ? "Terms of service" : "Page";
                body = "<p>This local server stands in for the hosted pages; "
                        + "the text of the hosted page is not kept here.</p>";
                break;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head>"
                + "<body><h2>" + title + "</h2>" + body
                + "<p><small>API server stand-in &middot; " + escape(host + path) + "</small></p></body></html>";
        ApiServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String report(ApiServer server) {
        int count = 0;
        double receivable = 0;
        double received = 0;
        synchronized (server.store) {
            for (JsonObject o : server.store.table("saleOrder").all()) {
                if (Json.l(o, "orderStatus") == Orders.SALE_INVALID) {
                    continue;
                }
                count++;
                receivable += Json.d(o, "receivable");
                received += Json.d(o, "received");
            }
        }
        return String.format("<table border=\"1\" cellpadding=\"4\"><tr><th>Sale orders</th><th>Receivable</th>"
                + "<th>Received</th><th>Debt</th></tr><tr><td>%d</td><td>%.2f</td><td>%.2f</td><td>%.2f</td></tr></table>",
                count, receivable, received, receivable - received);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Keeps each file part of a multipart upload under its file name (the app sends the relative
     * path, e.g. product_img/42/name), so files./that/path serves it; the body lists the names.
     */
    static JsonObject upload(ApiServer server, String contentType, byte[] bytes) {
        JsonObject body = new JsonObject();
        JsonArray names = new JsonArray();
        body.add("files", names);
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return body;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(bytes, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < bytes.length && bytes[start] == '-' && bytes[start + 1] == '-') {
                break;
            }
            int headerEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(bytes, delimiter, start);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(bytes, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // the CRLF before the next delimiter
            String name = fileName(headers);
            if (name != null && dataEnd >= headerEnd + 4) {
                server.files.put(name, Arrays.copyOfRange(bytes, headerEnd + 4, dataEnd));
                names.add(name);
            }
            pos = next;
        }
        return body;
    }

    private static String fileName(String headers) {
        int i = headers.indexOf("filename=\"");
        if (i < 0) {
            return null;
        }
        int end = headers.indexOf('"', i + 10);
        return end < 0 ? null : headers.substring(i + 10, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
