/*
 * Binds each ad entry to a list row on the exit screen, showing its icon, name, description,
 * rating and download count. Rows are inflated once and reused through a holder kept in the row's
 * tag, so child lookups run only for new rows. Each icon loads through Volley's NetworkImageView,
 * using the shared ImageLoader from AppController and an address made of the natively supplied
 * prefix plus the entry's icon path.
 */
package jaltador.videomeganalikhe.SFT.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

import jaltador.videomeganalikhe.R;
import jaltador.videomeganalikhe.SFT.LoadMakSekure;

public class AdsBackAdapter extends ArrayAdapter<AdsDataGetSet> {

    Context context;
    private int layoutResourceId;
    ArrayList<AdsDataGetSet> data = new ArrayList<>();
    private String APP_URL = "";
    private LoadMakSekure loadMakSekure;

    public AdsBackAdapter(Context context, int layoutResourceId, ArrayList<AdsDataGetSet> data) {
        super(context, layoutResourceId, data);
        // The prefix is read once per adapter and reused for every row it binds.
        loadMakSekure = new LoadMakSekure(context);
        APP_URL = loadMakSekure.MitAdsService();
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        RecordHolder holder = null;

        if (row == null) {
            // The context given to the constructor must be an Activity, because the inflater is
            // taken from it; any other context makes this cast throw.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.appIcon = (NetworkImageView) row.findViewById(R.id.appicon);
            holder.llbg = (LinearLayout) row.findViewById(R.id.llbg);
            holder.txtGridAppName = (TextView) row.findViewById(R.id.txt_grid_appname);
            holder.txtGridAppdisc = (TextView) row.findViewById(R.id.txt_grid_disc);
            holder.txtGridApprate = (TextView) row.findViewById(R.id.txt_rate);
            holder.txtGridAppdownloads = (TextView) row.findViewById(R.id.txt_downloads);
            row.setTag(holder);
        } else {
            // A recycled row already carries its holder, so the same child views are rebound to
            // the new position.
            holder = (RecordHolder) row.getTag();
        }

        AdsDataGetSet adsdata = data.get(position);

        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        // The full icon address is the service prefix followed by the entry's icon path.
        holder.appIcon.setImageUrl(APP_URL + adsdata.getApp_icon(), imageLoader);

        // Concatenating with an empty string turns a null field into the visible text null instead
        // of throwing.
        holder.txtGridAppName.setText("" + adsdata.getApp_name());
        holder.txtGridAppdisc.setText("" + adsdata.getDescription());
        holder.txtGridApprate.setText("" + adsdata.getRate());
        holder.txtGridAppdownloads.setText("" + adsdata.getDownload());

        return row;

    }

    /**
     * Caches a row's child views so that a recycled row skips its findViewById calls.
     */
    private class RecordHolder {

        LinearLayout llbg;
        TextView txtGridAppName;
        TextView txtGridAppdisc;
        TextView txtGridApprate;
        TextView txtGridAppdownloads;
        NetworkImageView appIcon;


    }
}
