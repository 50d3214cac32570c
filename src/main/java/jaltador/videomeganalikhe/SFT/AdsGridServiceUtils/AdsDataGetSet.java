package jaltador.videomeganalikhe.SFT.AdsGridServiceUtils;

import java.util.ArrayList;

/**
 * One ad entry. Field names differ from the accessors: type holds the app name, link holds the
 * package name and image holds the icon path. All fields start as empty strings.
 */
public class AdsDataGetSet {

    /**
     * Shared static list. BackActivity points it at its own list instance.
     */
    public static ArrayList<AdsDataGetSet> arrAdData = new ArrayList<>();

    public static ArrayList<AdsDataGetSet> getArrAdData() {
        return arrAdData;
    }

    public static void setArrAdData(ArrayList<AdsDataGetSet> arrAdData) {
        AdsDataGetSet.arrAdData = arrAdData;
    }

    String type = "";
    String link = "";
    String image = "";
    String bannerimage = "";
    String discripyion = "";
    String rate = "";
    String download = "";

    public String getApp_name() {
        return type;
    }

    public void setApp_name(String app_name) {
        this.type = app_name;
    }

    public String getPackage_name() {
        return link;
    }

    public void setPackage_name(String package_name) {
        this.link = package_name;
    }

    public String getApp_icon() {
        return image;
    }

    public void setApp_icon(String app_icon) {
        this.image = app_icon;
    }

    public String getBannerimage() {
        return bannerimage;
    }

    public void setBannerimage(String bannerimage) {
        this.bannerimage = bannerimage;
    }

    public String getDiscripyion() {
        return discripyion;
    }

    public void setDiscripyion(String discripyion) {
        this.discripyion = discripyion;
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
