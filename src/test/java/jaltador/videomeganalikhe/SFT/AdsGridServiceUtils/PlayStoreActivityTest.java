package jaltador.videomeganalikhe.SFT.AdsGridServiceUtils;

import static jaltador.videomeganalikhe.TestSupport.idleUntil;
import static jaltador.videomeganalikhe.TestSupport.startAdServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;
import jaltador.videomeganalikhe.R;

@RunWith(RobolectricTestRunner.class)
public class PlayStoreActivityTest {

    private static PlayStoreActivity open(String rate) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayStoreActivity.class)
                .putExtra("pkgname", "com.example.puzzlebox")
                .putExtra("appname", "Puzzle Box")
                .putExtra("appicon", "images/puzzle_icon.png")
                .putExtra("appbanner", "images/puzzle_banner.png")
                .putExtra("appdisc", "Slide the tiles into place.")
                .putExtra("apprate", rate)
                .putExtra("appdownloads", "1200");
        return Robolectric.buildActivity(PlayStoreActivity.class, intent).setup().get();
    }

    private static String text(PlayStoreActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheAppAndOpensItsStorePage() throws Exception {
        AdServer server = startAdServer();
        try {
            PlayStoreActivity activity = open("4.6");
            assertEquals("Puzzle Box", text(activity, R.id.txt_appname));
            assertEquals("Slide the tiles into place.", text(activity, R.id.txt_discription));
            assertEquals("4.6", text(activity, R.id.txt_rate));
            assertEquals("1200", text(activity, R.id.txt_downloads));

            ImageView icon = activity.findViewById(R.id.img_appicon);
            ImageView banner = activity.findViewById(R.id.img_bannerview);
            idleUntil(() -> icon.getDrawable() != null && banner.getDrawable() != null);
            assertNotNull(icon.getDrawable());
            assertNotNull(banner.getDrawable());

            activity.findViewById(R.id.img_download).performClick();
            assertEquals("market://details?id=com.example.puzzlebox",
                    shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theStarImageFollowsTheRating() {
        assertEquals(R.drawable.star4, starOf(open("4.0")));
        assertEquals(R.drawable.star4_5, starOf(open("4.3")));
        assertEquals(R.drawable.star5, starOf(open("5.0")));
    }

    private static int starOf(PlayStoreActivity activity) {
        ImageView stars = activity.findViewById(R.id.img_ratebar);
        return shadowOf(stars.getDrawable()).getCreatedFromResId();
    }
}
