/*
 * Checks whether a host answers one ping, using Android's ping binary when it exists and the JVM's
 * reachability check otherwise. In both cases the host first goes through ServerAddress.apply.
 */
package app.ui;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;

import app.constants.ServerAddress;

public class PingUtils {

    /** One ping to host; true when it answers. */
    public static boolean ping(String host) throws IOException, InterruptedException {
        // Where Android's ping is absent (the app run on a plain JVM, e.g. under Robolectric), the JVM's reachability check stands in.
        if (!new File("/system/bin/ping").exists()) return InetAddress.getByName(ServerAddress.apply(host)).isReachable(1000);
        Process p = Runtime.getRuntime().exec("/system/bin/ping -c 1 " + ServerAddress.apply(host));
        // waitFor blocks the caller until ping ends, so this must not run on the main thread; exit
        // code 0 means a reply arrived.
        return p.waitFor() == 0;
    }
}
