package jaltador.videomeganalikhe;

import static android.os.Looper.getMainLooper;
import static jaltador.videomeganalikhe.TestSupport.assertOpenedDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jaltador.videomeganalikhe.SFT.AdsGridServiceUtils.AdsDataGetSet;
import jaltador.videomeganalikhe.SFT.AdsGridServiceUtils.AppController;
import jaltador.videomeganalikhe.SFT.AdsGridServiceUtils.BackActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsTheLauncherAndBackOpensTheExitScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Start_newActivity.class.getName(), launch.getComponent().getClassName());

        Start_newActivity activity = Robolectric.buildActivity(Start_newActivity.class, launch).setup().get();
        assertTrue(activity.getApplication() instanceof AppController);

        activity.onBackPressed();
        assertEquals(BackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static AdsDataGetSet ad(String name, String pkg) {
        AdsDataGetSet ad = new AdsDataGetSet();
        ad.setApp_name(name);
        ad.setPackage_name(pkg);
        ad.setApp_icon(pkg + ".png");
        ad.setBannerimage(pkg + "_banner.png");
        ad.setDescription(name + " text");
        ad.setRate("4.1");
        ad.setDownload("7");
        return ad;
    }

    @Test
    public void theStartScreenGridShowsThePublishedAppsAndATapOpensOne() {
        AdsDataGetSet.setArrAdData(new ArrayList<>(Arrays.asList(ad("First", "com.example.first"), ad("Second", "com.example.second"))));
        Start_newActivity activity = Robolectric.buildActivity(Start_newActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.grid_ads);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
        assertEquals("Second", ((TextView) grid.getChildAt(1).findViewById(R.id.txt_grid_appname)).getText().toString());

        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertOpenedDetail(activity, "com.example.second", "Second", "com.example.second.png",
                "com.example.second_banner.png", "Second text", "4.1", "7");
    }
}
