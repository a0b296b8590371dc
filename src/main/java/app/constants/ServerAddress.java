/*
 * Resolves every server address against one host chosen at run time, reading the system property
 * on each call so that a later change applies to the next request.
 */
package app.constants;

/**
 * The backend and broker host. The code names 203.0.113.10 (and the Naver profile API); the system
 * property "spaceedge.server" points every request at another host (this machine for runs and
 * tests), where the backend also answers the Naver profile on port 8080.
 */
public class ServerAddress {

  public static final String FIXED_HOST = "203.0.113.10";
  public static final String NAVER_API = "https://openapi.naver.com";

  public static String host() {
    return System.getProperty("spaceedge.server", FIXED_HOST);
  }

  /** Returns the address or URL with the fixed hosts replaced by the configured one. */
  public static String apply(String address) {
    return address.replace(FIXED_HOST, host())
        .replace(NAVER_API, host().equals(FIXED_HOST) ? NAVER_API : "http://" + host() + ":8080");
  }
}
