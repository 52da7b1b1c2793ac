/*
 * Maps each connectivity broadcast to one of three connection kinds and keeps the latest in a
 * volatile field, which getConnectionType reads from any thread. The value starts as not connected
 * and changes only when onReceive runs on the shared instance. Nothing here registers the
 * receiver.
 */
package it.midetra.talk.eime.core.foundations.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Receives the connectivity broadcasts and keeps the kind of network the device is on.
 */
public class NetworkStatusNotifier extends BroadcastReceiver {

    public enum NetworkConnectionType {
        TYPE_WIFI,
        TYPE_MOBILE,
        TYPE_NOT_CONNECTED
    }

    private static final NetworkStatusNotifier instance = new NetworkStatusNotifier();

    private volatile NetworkConnectionType connectionType = NetworkConnectionType.TYPE_NOT_CONNECTED;

    public static NetworkStatusNotifier getInstance() {
        return instance;
    }

    public NetworkConnectionType getConnectionType() {
        return connectionType;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or one not yet connected, counts as not connected. Any connected type
        // other than Wi-Fi is reported as TYPE_MOBILE, not only cellular.
        if (info == null || !info.isConnected()) {
            connectionType = NetworkConnectionType.TYPE_NOT_CONNECTED;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            connectionType = NetworkConnectionType.TYPE_WIFI;
        } else {
            connectionType = NetworkConnectionType.TYPE_MOBILE;
        }
    }
}
