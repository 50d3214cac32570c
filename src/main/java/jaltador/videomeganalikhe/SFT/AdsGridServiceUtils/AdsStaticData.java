/*
 * Shared request constants: the form-encoded body content type and two endpoint paths that are
 * appended to the ads service prefix.
 */
package jaltador.videomeganalikhe.SFT.AdsGridServiceUtils;

public class AdsStaticData {

    public static final String STR_ADDHEADER = "application/x-www-form-urlencoded; charset=UTF-8";
    public static final String app_list = "Api/applistdata";
    public static final String app_install = "Api/addinstall";



}
