/*
 * Wraps an HTTP context so that attribute reads and writes lock on this object, letting several
 * threads share one context. Lookups that miss fall back to the backing context passed to the
 * constructor.
 */
package app.cache.legacy;

import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

/**
 * Thread-safe variant whose attribute access is synchronized.
 */
@Deprecated
public class SynchronizedCache extends BasicHttpContext {

    public SynchronizedCache(HttpContext backingCache) {
        super(backingCache);
    }

    @Override
    public synchronized void setAttribute(String key, Object resource) {
        super.setAttribute(key, resource);
    }

    @Override
    public synchronized Object getAttribute(String key) {
        return super.getAttribute(key);
    }

}
