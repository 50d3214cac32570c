/*
 * Reports whether any network the system lists is in the CONNECTED state; when none is, it shows a
 * short no-connection snackbar on the UI thread.
 */
package jaltador.videomeganalikhe.SFT;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

public class ConnectionDetector {
    private Activity _context;

    public ConnectionDetector(Activity context) {
        this._context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

                }
            }

            // Reached only when no network is connected. Posting to the main looper lets this
            // method be called from a background thread; if the ConnectivityManager is null, it
            // returns false without a message.
            new Handler(_context.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    SnackBar.makeShort(_context, "No Internet Connection");
                }
            });

        }
        return false;
    }

}
