/*
 * Stand-in for the native library "api-lib" that cn.wandersnail.internal.api.SimpleApi loads.
 * The base URL is the Java system property api.base.url (never a fixed address); the kit keys arrive in
 * clear over the loopback server and are returned unchanged; the dynamic sign key is the UTF-8 text
 * "appKey|nonce|timestamp|index" (the HMAC is done in Java). See README, "API protocol".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static char *app_key = NULL;

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name));
}

static jstring base_url(JNIEnv *env) {
    jstring value = property(env, "api.base.url");
    if (value == NULL) {
        return (*env)->NewStringUTF(env, "");
    }
    const char *s = (*env)->GetStringUTFChars(env, value, NULL);
    size_t n = strlen(s);
    char *copy = malloc(n + 1);
    memcpy(copy, s, n + 1);
    (*env)->ReleaseStringUTFChars(env, value, s);
    while (n > 0 && copy[n - 1] == '/') {
        copy[--n] = '\0';
    }
    jstring result = (*env)->NewStringUTF(env, copy);
    free(copy);
    return result;
}

JNIEXPORT jstring JNICALL Java_cn_wandersnail_internal_api_SimpleApi_getDefaultBaseUrl(JNIEnv *env, jobject self) {
    return base_url(env);
}

JNIEXPORT jstring JNICALL Java_cn_wandersnail_internal_api_SimpleApi_getDefaultTestBaseUrl(JNIEnv *env, jobject self) {
    return base_url(env);
}

JNIEXPORT jboolean JNICALL Java_cn_wandersnail_internal_api_SimpleApi_initialize(JNIEnv *env, jobject self, jobject context, jstring key) {
    if (key == NULL) {
        return JNI_FALSE;
    }
    const char *s = (*env)->GetStringUTFChars(env, key, NULL);
    size_t n = strlen(s);
    char *copy = malloc(n + 1);
    memcpy(copy, s, n + 1);
    (*env)->ReleaseStringUTFChars(env, key, s);
    if (n == 0) {
        free(copy);
        return JNI_FALSE;
    }
    free(app_key);
    app_key = copy;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_cn_wandersnail_internal_api_SimpleApi_isInitialized(JNIEnv *env, jobject self) {
    return app_key != NULL ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jbyteArray JNICALL Java_cn_wandersnail_internal_api_SimpleApi_getDynamicSignKey(JNIEnv *env, jobject self, jstring nonce, jstring timestamp, jint index) {
    const char *key = app_key != NULL ? app_key : "";
    const char *n = (*env)->GetStringUTFChars(env, nonce, NULL);
    const char *t = (*env)->GetStringUTFChars(env, timestamp, NULL);
    size_t len = strlen(key) + strlen(n) + strlen(t) + 16;
    char *text = malloc(len);
    int written = snprintf(text, len, "%s|%s|%s|%d", key, n, t, (int) index);
    (*env)->ReleaseStringUTFChars(env, nonce, n);
    (*env)->ReleaseStringUTFChars(env, timestamp, t);
    jbyteArray result = (*env)->NewByteArray(env, written);
    (*env)->SetByteArrayRegion(env, result, 0, written, (const jbyte *) text);
    free(text);
    return result;
}

static jbyteArray copy_bytes(JNIEnv *env, jbyteArray in) {
    jsize n = (*env)->GetArrayLength(env, in);
    jbyteArray out = (*env)->NewByteArray(env, n);
    jbyte *bytes = (*env)->GetByteArrayElements(env, in, NULL);
    (*env)->SetByteArrayRegion(env, out, 0, n, bytes);
    (*env)->ReleaseByteArrayElements(env, in, bytes, JNI_ABORT);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_cn_wandersnail_internal_api_SimpleApi_decryptPublicKey(JNIEnv *env, jobject self, jstring kitsId, jbyteArray key) {
    return copy_bytes(env, key);
}

JNIEXPORT jbyteArray JNICALL Java_cn_wandersnail_internal_api_SimpleApi_decryptSignKey(JNIEnv *env, jobject self, jstring kitsId, jbyteArray key) {
    return copy_bytes(env, key);
}
