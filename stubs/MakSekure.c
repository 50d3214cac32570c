/*
 * Stand-in for the native library MakSekure, which the shipped app loads through LoadMakSekure and
 * which holds the ad server's address there. This one returns the base URL given at build time
 * (the Maven property ads.url, passed as ADS_URL), which points at the ad server stand-in on
 * loopback (stubs/adserver/AdServer.java).
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_jaltador_videomeganalikhe_SFT_LoadMakSekure_MitAdsService(JNIEnv *env, jobject self)
{
    return (*env)->NewStringUTF(env, ADS_URL);
}
