/*
 * Stand-in for the native library "bigger_as" that com.ralbenex.accountservices.JniLib loads.
 * The real one checks membership and holds the app's hidden texts; this one grants no
 * membership (c answers false), gives no hidden text (getMsg and desDecrypt answer ""), does
 * nothing for the bookkeeping calls and calls m's "no" callback. Built with gcc by build/app.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL Java_com_ralbenex_accountservices_JniLib_c(JNIEnv *env, jobject self, jobject context) {
    return JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_ralbenex_accountservices_JniLib_agreeToPrivacy(JNIEnv *env, jobject self, jobjectArray args) {}

JNIEXPORT jstring JNICALL Java_com_ralbenex_accountservices_JniLib_getMsg(JNIEnv *env, jobject self, jint code) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_ralbenex_accountservices_JniLib_desDecrypt(JNIEnv *env, jobject self, jobject context, jobjectArray args) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_ralbenex_accountservices_JniLib_openNative(JNIEnv *env, jobject self, jobjectArray args) {}

JNIEXPORT void JNICALL Java_com_ralbenex_accountservices_JniLib_b(JNIEnv *env, jobject self, jobjectArray args) {}

JNIEXPORT void JNICALL Java_com_ralbenex_accountservices_JniLib_clear(JNIEnv *env, jobject self, jobjectArray args) {}

JNIEXPORT void JNICALL Java_com_ralbenex_accountservices_JniLib_m(JNIEnv *env, jobject self, jobject context, jobject no, jobject yes) {
    jclass type = (*env)->GetObjectClass(env, no);
    jmethodID invoke = (*env)->GetMethodID(env, type, "invoke", "()Ljava/lang/Object;");
    (*env)->CallObjectMethod(env, no, invoke);
}
