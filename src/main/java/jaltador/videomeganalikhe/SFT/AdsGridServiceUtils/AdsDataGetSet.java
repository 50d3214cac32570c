/*
 * Holds one ad entry as plain strings, filled by BackActivity from the JSON list response. It also
 * keeps a static list that BackActivity sets to its own list while parsing.
 */
package jaltador.videomeganalikhe.SFT.AdsGridServiceUtils;

import java.util.ArrayList;

/**
 * One ad entry. All fields start as empty strings.
 */
public class AdsDataGetSet {

    /**
     * Static, so a single list is shared by every instance and activity.
     */
    public static ArrayList<AdsDataGetSet> arrAdData = new ArrayList<>();

    public static ArrayList<AdsDataGetSet> getArrAdData() {
        return arrAdData;
    }

    /**
     * Stores the reference it is given rather than a copy, so later changes to that list show
     * through arrAdData.
     */
    public static void setArrAdData(ArrayList<AdsDataGetSet> arrAdData) {
        AdsDataGetSet.arrAdData = arrAdData;
    }

    String app_name = "";
    /**
     * Holds the store package id that BackActivity forwards to PlayStoreGo when its row is tapped.
     */
    String package_name = "";
    String app_icon = "";
    String bannerimage = "";
    String description = "";
    /**
     * Rate and download stay as text exactly as the server sends them in its review and installapp
     * fields.
     */
    String rate = "";
    String download = "";

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public String getBannerimage() {
        return bannerimage;
    }

    public void setBannerimage(String bannerimage) {
        this.bannerimage = bannerimage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}
