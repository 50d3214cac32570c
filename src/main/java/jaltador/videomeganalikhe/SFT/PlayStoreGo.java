package jaltador.videomeganalikhe.SFT;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import jaltador.videomeganalikhe.SFT.AdsGridServiceUtils.PlayStoreActivity;

public class PlayStoreGo {

    /**
     * Opens the developer's page of more apps, Constant.MORE_APP_LINK.
     */
    public static void onClickMoreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.MORE_APP_LINK)));
    }

    /**
     * Opens the detail screen of one promoted app, with the extras that PlayStoreActivity reads.
     */
    public static void onClickToGoPlayStore(Activity activity, String pkgname, String appname, String appicon,
                                            String appbanner, String appdisc, String apprate, String appdownloads) {
        Intent intent = new Intent(activity, PlayStoreActivity.class);
        intent.putExtra("pkgname", pkgname);
        intent.putExtra("appname", appname);
        intent.putExtra("appicon", appicon);
        intent.putExtra("appbanner", appbanner);
        intent.putExtra("appdisc", appdisc);
        intent.putExtra("apprate", apprate);
        intent.putExtra("appdownloads", appdownloads);
        activity.startActivity(intent);
    }
}
