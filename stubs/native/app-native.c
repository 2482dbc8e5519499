/*
 * Stand-in for the native library "app-native" that cn.elnenia.bluetoothtool.NativeLib loads: the AES key
 * and IV (Base64) of the personal QR code come from the Java system properties app.aes.key and app.aes.iv;
 * unset gives "".
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_cn_elnenia_bluetoothtool_NativeLib_getAppAesKey(JNIEnv *env, jobject self) {
    return property(env, "app.aes.key");
}

JNIEXPORT jstring JNICALL Java_cn_elnenia_bluetoothtool_NativeLib_getAppAesIv(JNIEnv *env, jobject self) {
    return property(env, "app.aes.iv");
}
