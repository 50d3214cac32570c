/*
 * Shows a full-screen detail page for one ad, built from the extras of its starting Intent. Glide
 * loads the banner and icon from the service prefix plus their paths, the text views show name,
 * description, rating and downloads, and a star image reflects the rating. Tapping the download
 * image opens the app's store listing. onCreate must call getdata before setdata, since setdata
 * reads the fields getdata fills, and findID must also run before setdata.
 */
package jaltador.videomeganalikhe.SFT.AdsGridServiceUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import jaltador.videomeganalikhe.R;
import jaltador.videomeganalikhe.SFT.LoadMakSekure;

public class PlayStoreActivity extends AppCompatActivity {

    ImageView img_bannerview, img_appicon, img_download,img_ratebar;
    TextView txt_appname, txt_discription, txt_rate, txt_downloads;
    String str_bannerurl, str_appicon_url, str_appname, str_discription, str_rate, str_download, str_packagename;
    float float_rate;

    private LoadMakSekure loadMakSekure;
    private String APP_URL="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_store);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        loadMakSekure = new LoadMakSekure(PlayStoreActivity.this);
        APP_URL = loadMakSekure.MitAdsService();
        getdata();
        findID();
        setdata();

}

    private void getdata() {

        Intent i = getIntent();
        // Each extra is null when the starting Intent did not set it under this exact key.
        str_bannerurl = i.getStringExtra("appbanner");
        str_appicon_url = i.getStringExtra("appicon");
        str_appname = i.getStringExtra("appname");
        str_discription = i.getStringExtra("appdisc");
        str_rate = i.getStringExtra("apprate");
        str_download = i.getStringExtra("appdownloads");
        str_packagename = i.getStringExtra("pkgname");

        // The apprate extra must be numeric text such as "4.3", because Float.valueOf throws on
        // anything else.
        float_rate = Float.valueOf(str_rate);

    }

    private void findID() {

        img_bannerview = (ImageView) findViewById(R.id.img_bannerview);
        img_appicon = (ImageView) findViewById(R.id.img_appicon);
        img_ratebar = (ImageView) findViewById(R.id.img_ratebar);
        img_download = (ImageView) findViewById(R.id.img_download);

        txt_appname = (TextView) findViewById(R.id.txt_appname);
        txt_discription = (TextView) findViewById(R.id.txt_discription);
        txt_rate = (TextView) findViewById(R.id.txt_rate);
        txt_downloads = (TextView) findViewById(R.id.txt_downloads);

        img_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tries the store app's market URI first; when no activity can handle it,
                    // falls back to the web listing for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + str_packagename)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + str_packagename)));
                }

            }
        });
    }

    private void setdata() {

        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(PlayStoreActivity.this)
                .load(APP_URL + str_appicon_url)
                .into(img_appicon);

        Glide.with(PlayStoreActivity.this)
                .load(APP_URL + str_bannerurl)
                .into(img_bannerview);

        txt_appname.setText(str_appname);
        txt_discription.setText(str_discription);
        txt_rate.setText(str_rate);
        txt_downloads.setText(str_download);


        // Chooses the star image by rating band: up to 4.0 gives star4, above 4.0 up to 4.5 gives
        // star4_5, and above 4.5 up to 5.0 gives star5, so 4.3 gets star4_5. A rating above 5.0
        // matches no branch and keeps the layout's image.
        if (float_rate<=4.0) {

            img_ratebar.setImageResource(R.drawable.star4);

        }else if (float_rate>4.0&&float_rate<=4.5) {

            img_ratebar.setImageResource(R.drawable.star4_5);

        }else if (float_rate>4.5&&float_rate<=5.0) {

            img_ratebar.setImageResource(R.drawable.star5);

        }

    }
}
