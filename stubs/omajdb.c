/*
 * Stand-in for the native omajdb library, the JNI layer of com.selnenia.oma.db.JniODB over the
 * systems-management data engine, which can't be had here. j_LP keeps a copy of the entry name
 * as the library pointer; j_SC and j_SCW answer a command with "entry:element,element,...".
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

JNIEXPORT jlong JNICALL Java_com_selnenia_oma_db_JniODB_j_1LP(JNIEnv *env, jobject self, jstring name)
{
	const char *s = (*env)->GetStringUTFChars(env, name, NULL);
	char *entry = *s ? strdup(s) : NULL;
	(*env)->ReleaseStringUTFChars(env, name, s);
	return (jlong)(intptr_t)entry;
}

JNIEXPORT jint JNICALL Java_com_selnenia_oma_db_JniODB_j_1ULP(JNIEnv *env, jobject self, jlong ptr)
{
	free((char *)(intptr_t)ptr);
	return 0;
}

/* Answer from the strings' UTF-8 form */
JNIEXPORT jstring JNICALL Java_com_selnenia_oma_db_JniODB_j_1SC(JNIEnv *env, jobject self, jlong ptr, jobjectArray cmd)
{
	const char *entry = (const char *)(intptr_t)ptr;
	jsize n = (*env)->GetArrayLength(env, cmd);
	size_t len = strlen(entry);
	char *out = malloc(len + 2);
	memcpy(out, entry, len);
	out[len++] = ':';
	for (jsize i = 0; i < n; i++) {
		jstring el = (*env)->GetObjectArrayElement(env, cmd, i);
		const char *s = (*env)->GetStringUTFChars(env, el, NULL);
		size_t k = strlen(s);
		out = realloc(out, len + k + 2);
		if (i > 0)
			out[len++] = ',';
		memcpy(out + len, s, k);
		len += k;
		(*env)->ReleaseStringUTFChars(env, el, s);
		(*env)->DeleteLocalRef(env, el);
	}
	out[len] = '\0';
	jstring answer = (*env)->NewStringUTF(env, out);
	free(out);
	return answer;
}

/* Answer from the strings' UTF-16 form */
JNIEXPORT jstring JNICALL Java_com_selnenia_oma_db_JniODB_j_1SCW(JNIEnv *env, jobject self, jlong ptr, jobjectArray cmd)
{
	jstring entry = (*env)->NewStringUTF(env, (const char *)(intptr_t)ptr);
	jsize n = (*env)->GetArrayLength(env, cmd), len = 0;
	jchar *out = NULL;
	for (jsize i = -1; i < n; i++) {
		jstring el = i < 0 ? entry : (*env)->GetObjectArrayElement(env, cmd, i);
		jsize k = (*env)->GetStringLength(env, el);
		const jchar *s = (*env)->GetStringChars(env, el, NULL);
		out = realloc(out, (len + k + 1) * sizeof(jchar));
		if (i > 0)
			out[len++] = ',';
		memcpy(out + len, s, k * sizeof(jchar));
		len += k;
		if (i < 0)
			out[len++] = ':';
		(*env)->ReleaseStringChars(env, el, s);
		(*env)->DeleteLocalRef(env, el);
	}
	jstring answer = (*env)->NewString(env, out, len);
	free(out);
	return answer;
}
