package jaltador.videomeganalikhe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import jaltador.videomeganalikhe.SFT.AdsGridServiceUtils.AdsDataGetSet;
import jaltador.videomeganalikhe.SFT.AdsGridServiceUtils.AdsGridAdapter;
import jaltador.videomeganalikhe.SFT.AdsGridServiceUtils.BackActivity;
import jaltador.videomeganalikhe.SFT.PlayStoreGo;

/**
 * Start screen: a grid of the promoted apps last published by the exit screen. Back opens the
 * exit screen and closes this one.
 */
public class Start_newActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_new);

        GridView gridAds = (GridView) findViewById(R.id.grid_ads);
        gridAds.setAdapter(new AdsGridAdapter(this, R.layout.ads_griditem, AdsDataGetSet.getArrAdData()));
        gridAds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AdsDataGetSet adsdata = (AdsDataGetSet) parent.getItemAtPosition(position);
                PlayStoreGo.onClickToGoPlayStore(Start_newActivity.this, adsdata.getPackage_name(), adsdata.getApp_name(),
                        adsdata.getApp_icon(), adsdata.getBannerimage(), adsdata.getDescription(), adsdata.getRate(),
                        adsdata.getDownload());
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, BackActivity.class));
        finish();
    }
}
