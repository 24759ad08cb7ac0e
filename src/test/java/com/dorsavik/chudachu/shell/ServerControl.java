package com.dorsavik.chudachu.shell;

/**
 * Starts the replacement server of stubs/server on a free port of 127.0.0.1 and points the app
 * at it through the system property that GetJsonUtils reads.
 */
public class ServerControl {
    public static final String BASE_URL_PROPERTY = "chudachu.baseUrl";
    private static Object server;

    public static synchronized String startIfPresent() {
        if (server == null) {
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
}
