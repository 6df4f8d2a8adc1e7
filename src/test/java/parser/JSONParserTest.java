/*
 * Checks JSONParser.getHttpStringJSON against three local servers and one bad address. A 200 JSON
 * body gives the parsed object. A 404, an HTML body and a string that is not an address each give
 * null.
 */
package parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

import testsupport.Screens;

/** The promoted-apps feed is read through JSONParser: a JSON object, or null on any failure. */
public class JSONParserTest {

    @Test
    public void readsServedObjectAndRefusesFailures() throws Exception {
        byte[] feed = "{\"frame_img_list\":[{\"Name\":\"One\"}]}".getBytes(StandardCharsets.UTF_8);
        HttpServer ok = Screens.serve("/feed", 200, "application/json", feed);
        // This server sends the same valid JSON, so the null below comes from the 404 status
        // alone.
        HttpServer missing = Screens.serve("/feed", 404, "application/json", feed);
        HttpServer html = Screens.serve("/feed", 200, "text/html", "<html></html>".getBytes(StandardCharsets.UTF_8));
        try {
            JSONParser parser = new JSONParser();
            assertEquals("One", parser.getHttpStringJSON(Screens.url(ok, "/feed"))
                    .getJSONArray("frame_img_list").getJSONObject(0).getString("Name"));
            assertNull(parser.getHttpStringJSON(Screens.url(missing, "/feed")));
            assertNull(parser.getHttpStringJSON(Screens.url(html, "/feed")));
            assertNull(parser.getHttpStringJSON("not an address"));
        } finally {
            // Stopping the servers in finally releases their ports even when an assertion fails.
            ok.stop(0);
            missing.stop(0);
            html.stop(0);
        }
    }
}
