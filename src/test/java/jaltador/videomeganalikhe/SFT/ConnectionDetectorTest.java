package jaltador.videomeganalikhe.SFT;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jaltador.videomeganalikhe.R;
import jaltador.videomeganalikhe.Start_newActivity;

@RunWith(RobolectricTestRunner.class)
public class ConnectionDetectorTest {

    private static Activity startScreen() {
        return Robolectric.buildActivity(Start_newActivity.class).setup().get();
    }

    /** The snackbar's text view on the activity's content, or null when none shows. */
    private static TextView snackbarText(Activity activity) {
        return activity.findViewById(android.R.id.content).findViewById(R.id.snackbar_text);
    }

    @Test
    public void answersTrueWhileConnectedElseFalseWithASnackbar() {
        Activity activity = startScreen();
        ConnectionDetector detector = new ConnectionDetector(activity);
        assertTrue(detector.isConnectingToInternet());
        shadowOf(getMainLooper()).idle();
        assertNull(snackbarText(activity));

        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        assertFalse(detector.isConnectingToInternet());
        shadowOf(getMainLooper()).idle();
        assertEquals("No Internet Connection", snackbarText(activity).getText().toString());
    }

    @Test
    public void snackbarsShowCyanTextShortAndLong() {
        Activity activity = startScreen();
        SnackBar.makeShort(activity, "short one");
        shadowOf(getMainLooper()).idle();
        assertEquals("short one", snackbarText(activity).getText().toString());
        assertEquals(Color.CYAN, snackbarText(activity).getCurrentTextColor());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(snackbarText(activity));

        SnackBar.makeLong(activity, "long one");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("long one", snackbarText(activity).getText().toString());
        assertEquals(Color.CYAN, snackbarText(activity).getCurrentTextColor());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(snackbarText(activity));
    }
}
