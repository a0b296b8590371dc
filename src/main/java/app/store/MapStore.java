package app.store;

import j.a.a.a.a.m;
import j.a.a.a.a.n;

import java.util.Hashtable;

public class MapStore implements AutoCloseable {

    public Hashtable<String, m> table;

    public void open() {
        this.table = new Hashtable<>();
    }

    @Override
    public void close() {
        Hashtable<String, m> table = this.table;
        if (table != null) {
            table.clear();
        }
    }

    public void put(String key, m persistable) throws n {
        this.ensureOpen();
        this.table.put(key, persistable);
    }

    public void remove(String key) throws n {
        this.ensureOpen();
        this.table.remove(key);
    }

    public final void ensureOpen() throws n {
        if (this.table == null) {
            throw new n();
        }
    }
}
