/*
 * Shows short or long snackbars anchored to an activity's content view, with the message text
 * tinted cyan. The two methods differ only in duration.
 */
package jaltador.videomeganalikhe.SFT;

import android.app.Activity;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.widget.TextView;

import jaltador.videomeganalikhe.R;

public class SnackBar {

    public static void makeShort(Activity activity, String message){
        try {

            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
            // Finds the text through the support library's snackbar_text id. Any failure here,
            // such as a missing view, is caught and printed, and the snackbar is then not shown.
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.CYAN);
            snackbar.show();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static void makeLong(Activity activity, String message){
        try {

            // Same steps as makeShort, except for the long duration; a failure is likewise only
            // printed.
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
            TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.CYAN);
            snackbar.show();

        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
