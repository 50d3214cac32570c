/*
 * Exposes a native method from the MakSekure library, loaded when the class is initialized;
 * callers use its result as the prefix for server paths.
 */
package jaltador.videomeganalikhe.SFT;

import android.content.Context;

public class LoadMakSekure {
    Context mContext;
    public LoadMakSekure(Context context) {
        this.mContext = context;
    }
    public native String MitAdsService();

    static{
        System.loadLibrary("MakSekure");
    }
}
