/*
 * Stand-in for libcocos2dcpp, the Cocos2d-x game's native part, which is not in the project.
 * It holds the natives that the Java shell calls and prints, through System.out, what reached
 * the game; the other natives JniTestHelper declares have no Java caller and are left out.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *what, jstring arg, int hasArg)
{
	char line[512];
	const char *text = arg ? (*env)->GetStringUTFChars(env, arg, NULL) : "null";
	snprintf(line, sizeof line, "native game: %s(%s)", what, hasArg ? text : "");
	if (arg)
		(*env)->ReleaseStringUTFChars(env, arg, text);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
		(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_JniTestHelper_GetBuy(JNIEnv *env, jclass cls)
{
	say(env, "GetBuy", NULL, 0);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_JniTestHelper_GeFailure(JNIEnv *env, jclass cls)
{
	say(env, "GeFailure", NULL, 0);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_JniTestHelper_writeIMEI(JNIEnv *env, jclass cls, jstring imei)
{
	say(env, "writeIMEI", imei, 1);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_JniTestHelper_writeChannelID(JNIEnv *env, jclass cls, jstring id)
{
	say(env, "writeChannelID", id, 1);
}
