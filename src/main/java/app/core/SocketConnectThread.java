/*
 * Background thread that opens a socket to the device, sends the member id over it, and reports
 * the outcome to the connect activity. It puts a SocketConnection on the activity, then tries up
 * to 50 times, two seconds apart, to connect with a 30 second timeout, logging the phone's DHCP
 * address each round. Once connected, it sends the member id through the activity and polls the
 * activity's commandStep every second until it becomes 4 or 0. The socket is then closed and
 * cleared, and a toast message goes to the activity's handler.
 */
package app.core;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import app.socket.SocketConnection;
import app.util.ValuesHelper;
import net.jalrano.spaceedge.ConnectSpaceEdgeActivity;

public class SocketConnectThread extends Thread {
    public final ConnectSpaceEdgeActivity activity;

    public SocketConnectThread(ConnectSpaceEdgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The connection lives on the activity so that sendCommand and the response listener share
        // it; it is re-read each round, and the null check skips an attempt if the field was
        // cleared.
        this.activity.protocolControl = new SocketConnection(this.activity.responseListener);
        boolean connect = false;
        // retry the connection up to 50 times
        for (int i = 0; i < 50; i++) {
            try {
                // The pause comes before every attempt, including the first, so 50 failed rounds
                // take at least 100 seconds, and up to about 1600 seconds if every connect waits
                // out its 30 second timeout.
                Thread.sleep(2000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            SocketConnection connection = this.activity.protocolControl;
            if (connection != null) {
                try {
                    // A new Socket is made each round because a socket whose connect failed is
                    // closed and cannot be reused.
                    connection.socket = new Socket();
                    connection.address = new InetSocketAddress("", 333);
                    Log.e("m_socket", "==>connection start");
                    connection.socket.connect(connection.address, 30000);
                    connect = connection.socket.isConnected();
                } catch (IOException e) {
                    Log.e("IOException", ValuesHelper.newBuilder("").append(e.getMessage()).toString());
                    // Closing and nulling the failed socket keeps one round's descriptor from
                    // leaking into the next.
                    Socket socket = connection.socket;
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                        connection.socket = null;
                    }
                    connect = false;
                }
                StringBuilder ipLog = ValuesHelper.newBuilder("");
                WifiManager wifi = (WifiManager) this.activity.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // DhcpInfo packs the address low byte first, so the lowest byte of the int becomes
                // the first dotted octet.
                int ipAddress = wifi.getDhcpInfo().ipAddress;
                // DhcpInfo stores the address in little-endian order
                byte[] addressBytes = {(byte) (ipAddress & 0xff), (byte) ((ipAddress >> 8) & 0xff),
                        (byte) ((ipAddress >> 16) & 0xff), (byte) ((ipAddress >> 24) & 0xff)};
                InetAddress ip;
                try {
                    ip = InetAddress.getByAddress(addressBytes);
                } catch (UnknownHostException e) {
                    // A four-byte array is always a valid IPv4 length, so getByAddress is not
                    // expected to throw here.
                    throw new AssertionError();
                }
                // toString on an address built without a host name starts with a slash, so
                // substring(1) leaves just the dotted address.
                Log.e("", ipLog.append(ip.toString().substring(1)).toString());
                if (connect) {
                    Log.e("try connect", "");
                    break;
                }
            }
        }
        // If all 50 rounds fail, the thread ends without a toast and without finishing the
        // activity.
        if (connect) {
            Log.e("send msg", "");
            this.activity.sendCommand(ValuesHelper.newBuilder("")
                    .append(this.activity.session.getMbrSid()).toString());
            Log.e("m_nSendInfoStep", "==>" + this.activity.commandStep);
            // wait until the step counter reaches 4 or 0
            int step;
            // There is no attempt limit, so this loop only ends once commandStep reads 4 or 0,
            // checking once per second.
            do {
                Log.e("m_nSendInfoStep", ValuesHelper.newBuilder("").append(this.activity.commandStep).toString());
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                step = this.activity.commandStep;
            } while (step != 4 && step != 0);
            // The socket is closed and the shared field cleared before either outcome is reported.
            try {
                SocketConnection connection = this.activity.protocolControl;
                if (connection != null) {
                    connection.close();
                    this.activity.protocolControl = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Step 4 posts a long toast (arg1 2) and returns, leaving the activity and its
            // progress dialog as they are.
            if (this.activity.commandStep == 4) {
                Log.e("", "");
                Message msg = new Message();
                msg.obj = "";
                msg.arg1 = 2;
                this.activity.toastHandler.sendMessage(msg);
                return;
            }
            Log.e("send msg", "");
            // Otherwise a long failure toast is posted, the progress dialog is cancelled if
            // present, and the activity is finished.
            Message msg = new Message();
            msg.obj = "WIFI 정보가 전달이 되지 않았습니다. 다시 시도해 주십시요..";
            msg.arg1 = 2;
            this.activity.toastHandler.sendMessage(msg);
            if (this.activity.wifiProgressDialog != null) {
                this.activity.wifiProgressDialog.cancel();
            }
            this.activity.finish();
        }
    }
}
