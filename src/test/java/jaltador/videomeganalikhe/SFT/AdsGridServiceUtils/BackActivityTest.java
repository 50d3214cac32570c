package jaltador.videomeganalikhe.SFT.AdsGridServiceUtils;

import static jaltador.videomeganalikhe.TestSupport.assertOpenedDetail;
import static jaltador.videomeganalikhe.TestSupport.idleUntil;
import static jaltador.videomeganalikhe.TestSupport.startAdServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import adserver.AdServer;
import jaltador.videomeganalikhe.R;
import jaltador.videomeganalikhe.SFT.Constant;
import jaltador.videomeganalikhe.Start_newActivity;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest {

    private AdServer server;

    @Before
    public void startServer() throws Exception {
        server = startAdServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void restartServer(String data) throws Exception {
        server.stop();
        Path file = Files.createTempFile("apps", ".txt");
        Files.writeString(file, data);
        server = startAdServer(file);
    }

    private static ListView openList() throws InterruptedException {
        BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_adsview_backdialog);
        idleUntil(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() > 0);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Bitmap bitmapOf(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void listsTheAppsFromTheAdServer() throws Exception {
        ListView list = openList();

        assertEquals(3, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("Puzzle Box", text(row, R.id.txt_grid_appname));
        assertEquals("Slide the tiles into place.", text(row, R.id.txt_grid_disc));
        assertEquals("4.6", text(row, R.id.txt_rate));
        assertEquals("1200", text(row, R.id.txt_downloads));
        NetworkImageView icon = row.findViewById(R.id.appicon);
        idleUntil(() -> bitmapOf(icon) != null);
        assertNotNull(bitmapOf(icon));
    }

    @Test
    public void postsTheInstallOnTheFirstOpeningOnly() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        openList();
        idleUntil(() -> server.installs(pkg) == 1);
        assertEquals(1, server.installs(pkg));

        openList();
        idleUntil(() -> server.installs(pkg) > 1);
        assertEquals(1, server.installs(pkg));
    }

    @Test
    public void statusFalseLeavesTheListHidden() throws Exception {
        restartServer("");
        ListView list = openList();
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void anEntryLackingAKeyKeepsTheEntriesBeforeIt() throws Exception {
        restartServer("name=A|packagename=a|image=a.png|bannerimage=a.png|review=4|installapp=1|desc=first\n"
                + "name=B|packagename=b|image=b.png|bannerimage=b.png|review=4|installapp=2\n"
                + "name=C|packagename=c|image=c.png|bannerimage=c.png|review=4|installapp=3|desc=third\n");
        ListView list = openList();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("A", text(list.getChildAt(0), R.id.txt_grid_appname));
    }

    @Test
    public void withoutAConnectionNothingIsPosted() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ListView list = openList();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, server.installs(RuntimeEnvironment.getApplication().getPackageName()));
    }

    @Test
    public void aTapOnARowOpensItsDetailScreen() throws Exception {
        ListView list = openList();
        list.performItemClick(list.getChildAt(1), 1, 1);

        assertOpenedDetail((BackActivity) list.getContext(), "com.example.pocketradio", "Pocket Radio",
                "images/radio_icon.png", "images/radio_banner.png", "Live stations, one tap away.", "4.2", "530");
    }

    @Test
    public void theButtonsLeaveTheScreenAndBackDoesNot() {
        BackActivity activity = Robolectric.buildActivity(BackActivity.class).setup().get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_more_backadsdialog).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Constant.MORE_APP_LINK, more.getDataString());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_no_backadsdialog).performClick();
        assertEquals(Start_newActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        BackActivity other = Robolectric.buildActivity(BackActivity.class).setup().get();
        other.findViewById(R.id.btn_yes_backadsdialog).performClick();
        assertTrue(other.isFinishing());
    }
}
