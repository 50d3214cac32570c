package jaltador.videomeganalikhe;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;
import jaltador.videomeganalikhe.SFT.AdsGridServiceUtils.PlayStoreActivity;
import jaltador.videomeganalikhe.SFT.LoadMakSekure;

/** Starts the ad server stand-in where the app looks for it, and waits for replies on the main looper. */
public class TestSupport {

    public static AdServer startAdServer(Path data) throws Exception {
        String url = new LoadMakSekure(RuntimeEnvironment.getApplication()).MitAdsService();
        return AdServer.start(data, URI.create(url).getPort());
    }

    public static AdServer startAdServer() throws Exception {
        return startAdServer(Paths.get("stubs/apps.txt"));
    }

    /** Runs the main looper until done holds, for about three seconds at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }

    /** Asserts that the activity opened the detail screen with these extras, in the order of the names below. */
    public static void assertOpenedDetail(Activity activity, String... values) {
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayStoreActivity.class.getName(), detail.getComponent().getClassName());
        String[] extras = {"pkgname", "appname", "appicon", "appbanner", "appdisc", "apprate", "appdownloads"};
        for (int i = 0; i < extras.length; i++) {
            assertEquals(extras[i], values[i], detail.getStringExtra(extras[i]));
        }
    }
}
