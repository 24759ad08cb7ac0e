/*
 * Runs as a Robolectric JUnit test so that the app's Android classes work in a plain JVM. The one
 * test method starts the stub server when it is on the classpath and launches the app through an
 * AppDriver. It then reads standard input line by line and maps each first word to one driver
 * call. An error in a single command is printed and the loop goes on; "quit" or end of input
 * returns, which ends the test as a success.
 */
package com.dorsavik.chudachu.shell;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start command's session (not a test: its name keeps surefire away). Starts the replacement
 * server, the app from its launcher, then answers the typed commands of the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppShellSession {

    @Test
    public void run() throws Exception {
        ServerControl.startIfPresent();
        AppDriver d = new AppDriver();
        try {
            d.launch();
            d.waitForReplies(300);
        } catch (IllegalArgumentException e) {
            System.out.println("launcher not in the build yet (" + e.getMessage() + "); use open");
        }
        System.out.println("ready; commands: show, click ID [n], type ID TEXT, enter ID, page ID N, scroll ID, swipe ID [n], pick FILE..., back, wait [ms], open NAME [key=v key:int=n @data=URI ...], shot FILE.png, quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // readLine gives null at end of input, which ends the session just like quit.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // A limit of 3 keeps the rest of the line in w[2], so "type et_name two words" types
            // "two words". A missing word throws ArrayIndexOutOfBoundsException, which is printed
            // as an error.
            String[] w = line.split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "quit":
                        return;
                    case "show":
                        System.out.print(d.show());
                        break;
                    case "click": {
                        // =TEXT may hold spaces: a last word of digits is the n
                        String arg = line.substring(5).trim();
                        // "click =Add to cart 2" gives the target "=Add to cart" and n 2. "click
                        // tv_cart" has no space, so sp is -1 and n is 0.
                        int sp = arg.lastIndexOf(' ');
                        boolean n = sp > 0 && arg.substring(sp + 1).matches("\\d+");
                        d.click(n ? arg.substring(0, sp) : arg, n ? Integer.parseInt(arg.substring(sp + 1)) : 0);
                        break;
                    }
                    case "type":
                        d.type(w[1], w.length > 2 ? w[2] : "");
                        break;
                    case "page":
                        d.page(w[1], Integer.parseInt(w[2]));
                        break;
                    case "scroll":
                        d.scroll(w[1]);
                        break;
                    case "swipe":
                        d.swipe(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0);
                        break;
                    case "pick":
                        // Drops "pick" and splits the rest, so each remaining word is one file.
                        d.pick(line.substring(4).trim().split("\\s+"));
                        break;
                    case "enter":
                        d.enter(w[1]);
                        break;
                    case "back":
                        d.back();
                        break;
                    case "wait":
                        d.waitForReplies(w.length > 1 ? Long.parseLong(w[1]) : 1500);
                        break;
                    case "open":
                        // extras gets the whole line split on whitespace and starts after "open"
                        // and NAME.
                        d.open(w[1], extras(line.split("\\s+")));
                        d.waitForReplies(300);
                        break;
                    case "shot":
                        d.shot(w[1]);
                        System.out.println("saved " + w[1]);
                        break;
                    default:
                        System.out.println("unknown command: " + w[0]);
                }
            } catch (RuntimeException | java.io.IOException e) {
                System.out.println("error: " + e);
            }
            // Printed after every non-empty line except quit, also after an error.
            System.out.println("ok");
        }
    }

    /** Typed extras as a device shell sends them: key=text, key:int=n, key:long=n, key:bool=b, key:double=x, @data=URI. */
    static Intent extras(String[] words) {
        Intent intent = new Intent();
        for (int i = 2; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            if (eq < 0) continue;
            // Splits at the first '=', so "q=a=b" gives key "q" and value "a=b".
            String key = words[i].substring(0, eq), value = words[i].substring(eq + 1);
            if (key.equals("@data")) {
                intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(value));
                continue;
            }
            // "n:int=3" stores the int 3 under "n". An unknown type such as "n:float=1" falls to
            // default and stores the string "1". A bad number throws NumberFormatException, which
            // becomes the command's error line.
            String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "string";
            key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
            switch (type) {
                case "int": intent.putExtra(key, Integer.parseInt(value)); break;
                case "long": intent.putExtra(key, Long.parseLong(value)); break;
                // parseBoolean gives true only for "true" in any case; any other text gives false.
                case "bool": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                case "double": intent.putExtra(key, Double.parseDouble(value)); break;
                default: intent.putExtra(key, value);
            }
        }
        return intent;
    }
}
