package jaltador.videomeganalikhe.SFT;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import jaltador.videomeganalikhe.SFT.AdsGridServiceUtils.AppController;

public class ConnectivityReceiver {

    /**
     * True when the application's active network is connected or connecting.
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppController.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }
}
