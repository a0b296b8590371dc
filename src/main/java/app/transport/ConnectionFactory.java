package app.transport;

import j.a.a.a.a.p;
import j.a.a.a.a.s.i_2;

import java.net.URI;
import java.util.Set;

public interface ConnectionFactory {
    Set<String> getNames();

    void setBaseUri(URI uri);

    i_2 openSession(URI uri, j.a.a.a.a.i_2 options, String clientId) throws p;
}
