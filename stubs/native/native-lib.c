/* Stand-in for the app's native-lib: HelpandSupportActivity.SupportA() returns the support address from the
 * Java system property "support.url" (pointed at the backend stand-in), not the string the original library holds. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_elmetor_ui_HelpandSupportActivity_SupportA(JNIEnv *env, jobject thiz) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                     "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, "support.url"));
}
