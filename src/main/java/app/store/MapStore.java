/*
 * Keeps MqttPersistable values in memory under string keys. open creates the table. put and remove
 * first check through ensureOpen that open has run, and throw MqttPersistenceException if it has
 * not.
 */
package app.store;

import org.eclipse.paho.client.mqttv3.MqttPersistable;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

import java.util.Hashtable;

public class MapStore implements AutoCloseable {

    public Hashtable<String, MqttPersistable> table;

    public void open() {
        this.table = new Hashtable<>();
    }

    @Override
    public void close() {
        Hashtable<String, MqttPersistable> table = this.table;
        if (table != null) {
            // The table is emptied but kept, so put and remove still pass ensureOpen after close.
            table.clear();
        }
    }

    public void put(String key, MqttPersistable persistable) throws MqttPersistenceException {
        this.ensureOpen();
        // Hashtable throws NullPointerException on a null key or value.
        this.table.put(key, persistable);
    }

    public void remove(String key) throws MqttPersistenceException {
        this.ensureOpen();
        this.table.remove(key);
    }

    public final void ensureOpen() throws MqttPersistenceException {
        if (this.table == null) {
            throw new MqttPersistenceException();
        }
    }
}
