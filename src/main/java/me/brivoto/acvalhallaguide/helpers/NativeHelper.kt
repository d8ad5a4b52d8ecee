/*
 * Decrypts and encrypts Base64 text with a cipher whose transformation, key and IV come from
 * native methods. Both methods build a fresh Cipher from these three values on each call.
 */
package me.brivoto.acvalhallaguide.helpers

import android.util.Base64

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.io.InputStream

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class NativeHelper {

    /**
     * The native library loads only when an instance is constructed. A NativeHelper must therefore
     * exist before any companion method that reaches the external functions is called.
     */
    init {
        System.loadLibrary("native-lib")
    }

    companion object {

        @JvmStatic
        external fun getKey(): String

        @JvmStatic
        external fun getIv(): String

        @JvmStatic
        external fun getEncryptionString(): String

        @JvmStatic
        fun readDecryptedStream(stream: InputStream): String {
            val builder = StringBuilder()
            try {
                // Only the first line of the stream is read. On an IOException the error is logged
                // to Crashlytics and decryption goes on with whatever was read.
                stream.bufferedReader().use { builder.append(it.readLine()) }
            } catch (e: IOException) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.log("StreamReader")
                crashlytics.recordException(e)
            }


            val encryptedString = builder.toString()

            val cipher = Cipher.getInstance(getEncryptionString())
            // The key string's UTF-8 bytes must have a valid AES key length: 16, 24 or 32 bytes.
            val key = SecretKeySpec(getKey().toByteArray(), "AES")
            val vector = getIv().toByteArray()
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(vector))
            return String(cipher.doFinal(Base64.decode(encryptedString.toByteArray(), Base64.NO_WRAP)))
        }

        @JvmStatic
        fun encrypt(string: String): String {
            val cipher = Cipher.getInstance(getEncryptionString())
            val key = SecretKeySpec(getKey().toByteArray(), "AES")
            val vector = getIv().toByteArray()
            cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(vector))
            // The result is Base64 with NO_WRAP, so it has no line breaks. A single readLine in
            // readDecryptedStream can therefore read it back.
            return Base64.encodeToString(cipher.doFinal(string.toByteArray()), Base64.NO_WRAP)
        }
    }
}
