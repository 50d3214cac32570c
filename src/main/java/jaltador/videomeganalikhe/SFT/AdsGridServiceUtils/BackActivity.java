/*
 * Runs a full-screen exit dialog. When the device is online, it reports a first-run install to the
 * ad server, then posts for the ad list, parses the JSON reply into AdsDataGetSet entries and
 * shows them in a list whose rows open a store-detail flow. Requests go through AppController's
 * Volley queue, and Volley delivers responses on the main thread, so parsing and showAd update
 * views directly. The fields success and arrAdData carry state from parsing to showAd: the list
 * appears only when the status is "true" and at least one entry was parsed.
 */
package jaltador.videomeganalikhe.SFT.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import jaltador.videomeganalikhe.R;
import jaltador.videomeganalikhe.SFT.ConnectivityReceiver;
import jaltador.videomeganalikhe.SFT.LoadMakSekure;
import jaltador.videomeganalikhe.SFT.PlayStoreGo;
import jaltador.videomeganalikhe.Start_newActivity;

public class BackActivity extends Activity implements View.OnClickListener {

    Button btnNo, btnYes, btnMore;
    private ListView listViewAds;
    /**
     * Key of the SharedPreferences flag that marks the install as already reported.
     */
    private static String INSTALL_PREF = "install_pref";
    Activity mContext;
    private ArrayList<AdsDataGetSet> arrAdData;
    /**
     * Status from the list response; it stays empty until a response is parsed, and that keeps
     * showAd from revealing the list.
     */
    private String success = "";
    private LoadMakSekure loadMakSekure;
    private String APP_URL = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mContext = this;
        loadMakSekure = new LoadMakSekure(BackActivity.this);
        // One prefix serves both endpoints and the row icons.
        APP_URL = loadMakSekure.MitAdsService();
        arrAdData = new ArrayList<>();
        findid();
        // Without a connection no request is sent, and the ad list stays as the layout defines it.
        // With one, the first opening posts the install and every opening fetches the list.
        if (ConnectivityReceiver.isConnected())
            setAdsGridContent();

    }

    /**
     * Runs before any request is queued, so the list view is already found by the time showAd
     * needs it.
     */
    private void findid() {


        btnNo = (Button) findViewById(R.id.btn_no_backadsdialog);
        btnYes = (Button) findViewById(R.id.btn_yes_backadsdialog);
        btnMore = (Button) findViewById(R.id.btn_more_backadsdialog);
        btnNo.setOnClickListener(this);
        btnYes.setOnClickListener(this);
        btnMore.setOnClickListener(this);

        listViewAds = (ListView) findViewById(R.id.list_adsview_backdialog);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_no_backadsdialog:
                // Returns to the start activity and closes this one, so the dialog does not stay
                // on the back stack.
                startActivity(new Intent(BackActivity.this,Start_newActivity.class));
                finish();
                break;

            case R.id.btn_yes_backadsdialog:
                // Sends the task to the background, then closes this screen; with false,
                // moveTaskToBack acts only when this activity is the root of its task.
                moveTaskToBack(false);
                finish();
                break;
            case R.id.btn_more_backadsdialog:
                PlayStoreGo.onClickMoreApps(BackActivity.this);
                break;

        }
    }

    /**
     * Left empty so that the back key does nothing; the user must pick one of the buttons to
     * leave.
     */
    @Override
    public void onBackPressed() {
    }

    private void showAd() {
        boolean loadAd = false;
        // Both checks are needed: a "true" status with an empty data array still keeps the list
        // hidden.
        if ((success.equals("true") && arrAdData.size() > 0)) {
            loadAd = true;
        }

        if (loadAd && (listViewAds != null)) {
            // The list is made visible only here, so a failed or empty response leaves it as the
            // layout set it.
            listViewAds.setVisibility(View.VISIBLE);
            AdsBackAdapter adapter = new AdsBackAdapter(this, R.layout.ads_listitem_backdialog, arrAdData);
            listViewAds.setAdapter(adapter);
            listViewAds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {


                    // Positions line up with arrAdData because the adapter was built over this
                    // same list.
                    String str_appurl = arrAdData.get(position).getPackage_name();
                    String str_appname = arrAdData.get(position).getApp_name();
                    String str_appicon = arrAdData.get(position).getApp_icon();
                    String str_appbanner = arrAdData.get(position).getBannerimage();
                    String str_appdisc = arrAdData.get(position).getDescription();
                    String str_apprate = arrAdData.get(position).getRate();
                    String str_appdownlods = arrAdData.get(position).getDownload();

                    PlayStoreGo.onClickToGoPlayStore(BackActivity.this, str_appurl, str_appname, str_appicon, str_appbanner, str_appdisc, str_apprate, str_appdownlods);
                }
            });
        }
    }


    private void getAdData() {
        try {

            // Posts to the prefix plus app_list. The reply goes to setGridAdsResponse; errors are
            // only logged, so after a network failure the list is never shown.
            StringRequest requestData = new StringRequest(Request.Method.POST,
                    APP_URL + AdsStaticData.app_list,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {

                            setGridAdsResponse(s);

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            Log.e("Error Grid Ads", "==>" + volleyError.getMessage());
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    /*******************
                     /*accountname
                     /*records
                     /*******************/

                    params.put("accountname", "Example Studio");
                    // The request carries a fixed account name, a records value of 30 and this
                    // app's own package name.
                    params.put("records", "30");
                    params.put("packagename", mContext.getPackageName());

                    return params;
                }

                @Override
                public String getBodyContentType() {
                    // Sends the params under the form-encoded content type from AdsStaticData.
                    return AdsStaticData.STR_ADDHEADER;
                }
            };

            // Queued asynchronously, so onCreate returns before any reply arrives.
            AppController.getInstance().addToRequestQueue(requestData);

        } catch (Exception e) {
            // Only failures while building or queueing the request land here; network errors
            // arrive in the error listener.
            e.printStackTrace();
        }
    }


    private void setGridAdsResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing status key throws at once, which leaves success unchanged and skips every
            // entry.
            success = jsonObject.getString("status");

            if (success.equals("true")) {
                JSONArray arrayObject = jsonObject.getJSONArray("data");
                // Each element must carry all seven keys, or getString throws. For example, if the
                // third entry lacks one, the first two are already added and success is "true", so
                // those two are still shown.
                for (int i = 0; i < arrayObject.length(); i++) {

                    JSONObject objectadsdata = arrayObject.getJSONObject(i);

                    String str_appname = objectadsdata.getString("name");
                    String str_packagename = objectadsdata.getString("packagename");
                    String str_appicon = objectadsdata.getString("image");
                    String str_bannerimage = objectadsdata.getString("bannerimage");
                    String str_apprate = objectadsdata.getString("review");
                    String str_appdownloads = objectadsdata.getString("installapp");
                    String str_appdiscription = objectadsdata.getString("desc");


                    AdsDataGetSet adsdata = new AdsDataGetSet();
                    adsdata.setApp_name(str_appname);
                    adsdata.setPackage_name(str_packagename);
                    adsdata.setApp_icon(str_appicon);
                    adsdata.setBannerimage(str_bannerimage);
                    adsdata.setRate(str_apprate);
                    adsdata.setDownload(str_appdownloads);
                    adsdata.setDescription(str_appdiscription);
                    // Entries are appended to the activity's list, which onCreate creates empty.
                    arrAdData.add(adsdata);

                    // Publishes the same list object statically; because the loop repeats this for
                    // each entry, it stores the same reference each time.
                    AdsDataGetSet.setArrAdData(arrAdData);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("aaaaa error", "" + e);
        }

        // Runs after the try block, so the display decision is still made when parsing fails
        // partway.
        showAd();
    }

    private void setAdsGridContent() {

        boolean installRecorded = checkInstallRecorded();

        // Because checkInstallRecorded returns false only on the first run, the install counter is
        // posted once. The list is then fetched either way.
        if (!installRecorded) {
            updateDownloadCounter();
        }

        getAdData();

    }

    /**
     * Reads the flag and sets it in one step: the first call returns false and writes true, and
     * every later call returns true. apply() writes to disk in the background, but the in-memory
     * preferences hold true at once.
     */
    private boolean checkInstallRecorded() {
        SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        boolean installRecorded = preferences.getBoolean(INSTALL_PREF, false);
        if (!installRecorded) {
            preferences.edit().putBoolean(INSTALL_PREF, true).apply();
        }
        return installRecorded;
    }

    private void updateDownloadCounter() {

        try {

            // Posts only the package name to the prefix plus app_install. Both listeners ignore
            // the outcome, and the flag is already set, so a failed report is not sent again.
            StringRequest requestData = new StringRequest(Request.Method.POST,
                    APP_URL + AdsStaticData.app_install,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {

                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    /*******************
                     /*packagename
                     /*******************/

                    params.put("packagename", mContext.getPackageName());
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return AdsStaticData.STR_ADDHEADER;
                }
            };

            AppController.getInstance().addToRequestQueue(requestData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
