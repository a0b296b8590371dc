/*
 * Keeps a socket, writer, address and response listener in public fields filled elsewhere; close
 * shuts the writer, then the socket.
 */
package app.socket;

import android.util.Log;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketAddress;

import app.response.ResponseListener;

public class SocketConnection {

  public Socket socket;
  public PrintWriter writer;
  public SocketAddress address;
  public ResponseListener listener;

  public SocketConnection(ResponseListener listener) {
    this.listener = listener;
  }

  public void close() throws IOException {

    Log.e("socket close", "socket close================>");

    // The null checks let close run even when no writer or socket was ever assigned.
    if(writer != null) writer.close();

    if(socket != null) socket.close();

  }

}
