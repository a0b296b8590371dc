package app.constants;

/**
 * The backend and broker host. The code names 203.0.113.10; the system property "spaceedge.server"
 * points every request at another host (this machine for runs and tests).
 */
public class ServerAddress {

  public static final String FIXED_HOST = "203.0.113.10";

  public static String host() {
    return System.getProperty("spaceedge.server", FIXED_HOST);
  }

  /** Returns the address or URL with the fixed host replaced by the configured one. */
  public static String apply(String address) {
    return address.replace(FIXED_HOST, host());
  }
}
