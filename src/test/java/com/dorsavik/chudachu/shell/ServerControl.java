package com.dorsavik.chudachu.shell;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the replacement server of stubs/server on a free port of 127.0.0.1 and points the app
 * at it through the system property that GetJsonUtils reads.
 */
public class ServerControl {
    public static final String BASE_URL_PROPERTY = "chudachu.baseUrl";
    private static Object server;
    private static final StringBuffer printed = new StringBuffer();

    public static synchronized String startIfPresent() {
        encodeUrlsAsADeviceDoes();
        if (server == null) {
            final PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    printed.append((char) b);
                }
            }, true));
            try {
                Class<?> cls = Class.forName("com.dorsavik.chudachu.server.StubServer");
                server = cls.getMethod("start", int.class).invoke(null, 0);
                int port = (Integer) cls.getMethod("port").invoke(server);
                System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
                System.out.println("server: http://127.0.0.1:" + port + "/ (SMS codes are printed as 'SMS to ...')");
            } catch (ClassNotFoundException e) {
                return null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return System.getProperty(BASE_URL_PROPERTY);
    }

    /**
     * Android's HttpURLConnection percent-encodes non-ASCII characters of a URL (e.g. a Chinese
     * search keyword) before sending it; the JDK's sends the raw bytes, which no HTTP server takes.
     * This makes http URLs of this JVM behave as on a device. Once per JVM.
     */
    private static void encodeUrlsAsADeviceDoes() {
        if (System.getProperty("shell.urlEncoding") != null) return;
        System.setProperty("shell.urlEncoding", "on");
        try {
            final URL jdkHttp = new URL("http://127.0.0.1/");
            URL.setURLStreamHandlerFactory(protocol -> !"http".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL u) throws IOException {
                    return new URL(jdkHttp, encode(u.toExternalForm())).openConnection();
                }

                @Override
                protected URLConnection openConnection(URL u, Proxy p) throws IOException {
                    return new URL(jdkHttp, encode(u.toExternalForm())).openConnection(p);
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String url) {
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            if (b < 0 || b == ' ') sb.append(String.format("%%%02X", b & 0xff));
            else sb.append((char) b);
        }
        return sb.toString();
    }

    /** The last SMS code the server printed for this phone ("SMS to PHONE: CODE"), or null. */
    public static String lastSms(String phone) {
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\S+)").matcher(printed);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }
}
