/*
 * Keeps one email and password pair encrypted with an AES-GCM key held in the Android Keystore,
 * and stores the Base64 ciphertext and IV in an encrypted KSafe store. To save, a caller gets a
 * cipher from getEncryptCipher and passes it to saveCredentials. To read, a caller gets a cipher
 * from getDecryptCipher, which is built from the stored IV, and passes it to decryptCredentials.
 * The key alias and the two stored entries are the shared state, and clear removes all three.
 */
package com.mobile.potbelly.utils.biometric

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import eu.anifantakis.lib.ksafe.KSafe
import eu.anifantakis.lib.ksafe.KSafeEncryptionMode
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

internal class BiometricCredentialVault(context: Context) {

    private val ksafe = KSafe(
        context,
        PREFS_NAME,
        KSafeEncryptionMode.ENCRYPTED
    )

    /**
     * The two stored entries are removed first, and runCatching stops any Keystore error during
     * key deletion from escaping clear.
     */
    fun clear() {
        ksafe.delete(KEY_CIPHERTEXT)
        ksafe.delete(KEY_IV)
        runCatching {
            KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
                .deleteEntry(KEY_ALIAS)
        }
    }

    /**
     * Returns null when no ciphertext is stored or the decrypted text has no separator; the cipher
     * should come from getDecryptCipher so that it carries the saved IV.
     */
    fun decryptCredentials(cipher: Cipher): SavedBiometricCredentials? {
        val encryptedCredentials = ksafe.getDirect(KEY_CIPHERTEXT, "")
            .takeIf { it.isNotEmpty() }
            ?: return null

        val plainCredentials = cipher.doFinal(
            Base64.decode(encryptedCredentials, Base64.NO_WRAP)
        ).toString(Charsets.UTF_8)
        val parts = plainCredentials.split(SEPARATOR, limit = 2)
        return if (parts.size == 2) {
            SavedBiometricCredentials(email = parts[0], password = parts[1])
        } else {
            null
        }
    }

    /**
     * Returns null if the IV entry is empty or no key exists under the alias, for example after
     * clear has run.
     */
    fun getDecryptCipher(): Cipher? {
        val iv = ksafe.getDirect(KEY_IV, "")
            .takeIf { it.isNotEmpty() }
            ?: return null
        val secretKey = getExistingSecretKey() ?: return null

        return Cipher.getInstance(TRANSFORMATION).apply {
            init(
                Cipher.DECRYPT_MODE,
                secretKey,
                GCMParameterSpec(GCM_TAG_LENGTH_BITS, Base64.decode(iv, Base64.NO_WRAP))
            )
        }
    }

    /**
     * No IV is passed here, so the cipher chooses one, and saveCredentials reads it back from
     * cipher.iv.
     */
    fun getEncryptCipher(): Cipher {
        return Cipher.getInstance(TRANSFORMATION).apply {
            init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
        }
    }

    fun hasSavedCredentials(): Boolean {
        return ksafe.getDirect(KEY_CIPHERTEXT, "").isNotEmpty() &&
                ksafe.getDirect(KEY_IV, "").isNotEmpty()
    }

    /**
     * Each call overwrites both entries, and the IV is saved beside the ciphertext because
     * decryption cannot start without it.
     */
    fun saveCredentials(cipher: Cipher, email: String, password: String) {
        val encryptedCredentials = cipher.doFinal(
            "$email$SEPARATOR$password".toByteArray(Charsets.UTF_8)
        )
        ksafe.putDirect(KEY_CIPHERTEXT, Base64.encodeToString(encryptedCredentials, Base64.NO_WRAP))
        ksafe.putDirect(KEY_IV, Base64.encodeToString(cipher.iv, Base64.NO_WRAP))
    }

    private fun getExistingSecretKey(): SecretKey? {
        return KeyStore.getInstance(ANDROID_KEYSTORE)
            .apply { load(null) }
            .getKey(KEY_ALIAS, null) as? SecretKey
    }

    /**
     * Reuses the existing key; otherwise it creates one that needs user authentication before use
     * and becomes unusable when a new biometric is enrolled.
     */
    private fun getOrCreateSecretKey(): SecretKey {
        getExistingSecretKey()?.let { return it }

        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE).apply {
            init(
                KeyGenParameterSpec.Builder(
                    KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(true)
                    .build()
            )
        }.generateKey()
    }

    companion object {
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val GCM_TAG_LENGTH_BITS = 128
        private const val KEY_ALIAS = "potbelly_biometric_credentials_key"
        private const val KEY_CIPHERTEXT = "credentials_ciphertext"
        private const val KEY_IV = "credentials_iv"
        private const val PREFS_NAME = "potbelly_biometric_vault"
        private const val SEPARATOR = "\u001F"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
    }
}
