/*
 * Interface for creating a Paho NetworkModule for a broker URI from the given connect options and
 * client id, with setBaseUri and getNames alongside.
 */
package app.transport;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.NetworkModule;

import java.net.URI;
import java.util.Set;

public interface ConnectionFactory {
    Set<String> getNames();

    void setBaseUri(URI uri);

    NetworkModule openSession(URI uri, MqttConnectOptions options, String clientId) throws MqttException;
}
