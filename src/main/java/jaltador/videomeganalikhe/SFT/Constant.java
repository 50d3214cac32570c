/*
 * Holds one shared static string, a developer store page link.
 */
package jaltador.videomeganalikhe.SFT;

public class Constant {
    public static String MORE_APP_LINK = "https://play.google.com/store/apps/developer?id=ExampleStudio";
}
