package parser;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a JSON object over HTTP.
 */
public class JSONParser {

    /**
     * GETs the address and parses the body as a JSONObject; null on any failure (a bad address,
     * no connection, an HTTP error or a body that is not a JSON object).
     */
    public JSONObject getHttpStringJSON(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status outside 200-299 returns null before the body is read; for example,
                // 404 / 100 = 4.
                if (connection.getResponseCode() / 100 != 2) {
                    return null;
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                // The stream is closed here, before disconnect() runs in the finally below.
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
                // The bytes are decoded as UTF-8, whatever charset the server declares.
                return new JSONObject(body.toString("UTF-8"));
            } finally {
                // Runs on every exit, including the early null return.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
