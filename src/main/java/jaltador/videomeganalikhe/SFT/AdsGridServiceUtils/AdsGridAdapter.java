/*
 * Binds ad entries to grid cells that show only an icon and the app name. It uses the same
 * holder-based row reuse as the list adapter and builds the icon address as the native prefix plus
 * the icon path, loaded through AppController's shared Volley ImageLoader.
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

public class AdsGridAdapter extends ArrayAdapter<AdsDataGetSet> {

    Context context;
    private int layoutResourceId;
    ArrayList<AdsDataGetSet> data = new ArrayList<>();
    private String APP_URL="";
    private LoadMakSekure loadMakSekure;

    public AdsGridAdapter(Context context, int layoutResourceId, ArrayList<AdsDataGetSet> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        loadMakSekure = new LoadMakSekure(context);
        // The prefix is read once here and reused for every cell this adapter binds.
        APP_URL = loadMakSekure.MitAdsService();
        this.data = data;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        RecordHolder holder = null;

        if (row == null) {
            // The context must be an Activity, because the inflater comes from it; any other
            // context makes this cast throw.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.appIcon = (NetworkImageView) row.findViewById(R.id.appicon);
            holder.llbg = (LinearLayout) row.findViewById(R.id.llbg);
            holder.txtGridAppName = (TextView) row.findViewById(R.id.txt_grid_appname);
            row.setTag(holder);
        } else {
            // A recycled cell already carries its holder, so only the data is rebound.
            holder = (RecordHolder) row.getTag();
        }

        AdsDataGetSet adsdata = data.get(position);

        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        holder.appIcon.setImageUrl(APP_URL + adsdata.getApp_icon(), imageLoader);

        // The name is set directly, so a null name shows as empty text, unlike the list adapter,
        // which prints null.
        holder.txtGridAppName.setText(adsdata.getApp_name() );

        return row;

    }

    private class RecordHolder {

        LinearLayout llbg;
        TextView txtGridAppName;
        NetworkImageView appIcon;


    }
}
