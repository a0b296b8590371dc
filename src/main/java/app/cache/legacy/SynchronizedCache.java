package app.cache.legacy;

import app.cache.legacy.a_2;
import app.cache.legacy.e_2;

/**
 * Thread-safe variant whose attribute access is synchronized.
 */
@Deprecated
public class SynchronizedCache extends a_2 {

    public SynchronizedCache(e_2 backingCache) {
        super(backingCache);
    }

    @Override
    public synchronized void D(String key, Object resource) {
        super.D(key, resource);
    }

    @Override
    public synchronized Object c(String key) {
        return super.c(key);
    }

}
