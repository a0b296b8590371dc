package app.response;

/** Receives the hub's answers on the provisioning socket. */
public interface ResponseListener {
}
