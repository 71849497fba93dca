/*
 * Reports whether the device has a default network and that network is connected.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectNetwork {

    public boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, so the null check must
        // come first.
        return info != null && info.isConnected();
    }
}
