package app.ui;

import java.io.IOException;

import app.constants.ServerAddress;

public class PingUtils {

    /** One ping to host; true when it answers. */
    public static boolean ping(String host) throws IOException, InterruptedException {
        Process p = Runtime.getRuntime().exec("/system/bin/ping -c 1 " + ServerAddress.apply(host));
        return p.waitFor() == 0;
    }
}
