package com.dorsavik.chudachu.shell;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command: runs the app under Robolectric (see {@link AppShellSession}) and reads typed
 * commands from standard input. Exit code 0 when the session ended without an error.
 */
public class AppShell {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppShellSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
