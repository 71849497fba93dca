/*
 * Fetches a URL with a plain GET and returns the whole body decoded as UTF-8, whatever charset the
 * server declares.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy.utils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpServer {

    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // getInputStream throws IOException on an error status such as 404, so those reach the
        // caller as exceptions; the connection is disconnected in every case.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
