/*
 * Prepares an AES cipher backed by an Android Keystore key so a fingerprint scan can unlock it.
 * isSupported loads the keystore, builds the cipher and makes sure a key exists under alias
 * "key_for_pin", generating one when it is absent. getCryptoObject then initialises the cipher
 * with that key and wraps it for FingerprintManager. The keystore, cipher and key generator are
 * static fields shared by all calls, so the init methods must run before prepareCipher. A key the
 * system has invalidated is deleted or regenerated, and other failures are printed and reported as
 * false or null.
 */
package org.welletra.weightanalyzer.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * Helper class to prepare a {@link javax.crypto.Cipher} for use with fingerprint.
 * Uses AndroidKeyStore to protect the generated key.
 */
@TargetApi(Build.VERSION_CODES.M)
@SuppressWarnings({"WeakerAccess", "unused"})
public final class FingerprintKeyHelper {
    private static KeyStore keyStore;
    private static Cipher cipher;
    private static KeyGenerator keyGenerator;
    private static final String TAG = "g";

    private FingerprintKeyHelper() {}

    /**
     * Note: Creates key for provided cipher if none exist.
     *
     * @return true if device is supported.
     */
    public static boolean isSupported() {
        // Short-circuits, so a failing step skips the later ones. hasKey may generate the key as a
        // side effect.
        return initKeyStore() && initCipher() && hasKey();
    }

    private static boolean initKeyStore() {
        boolean result = false;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android Keystore must be loaded before use, and it takes no stream or password.
            keyStore.load(null);
            result = true;
        } catch (KeyStoreException | IOException | NoSuchAlgorithmException | CertificateException e) {
            e.printStackTrace();
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean initKeyGenerator() {
        boolean result = false;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            result = true;
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            e.printStackTrace();
        }
        return result;
    }

    @SuppressLint("GetInstance")
    private static boolean initCipher() {
        boolean result = false;
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_ECB + "/"
                            + KeyProperties.ENCRYPTION_PADDING_NONE);
            result = true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static boolean hasKey() {
        boolean result = false;
        try {
            // An existing key is kept; createKey runs only when the alias is missing.
            if (keyStore.containsAlias("key_for_pin") || createKey()) {
                result = true;
            }
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean createKey() {
        boolean result = false;
        if (initKeyGenerator()) {
            try {
                // The key allows encrypt and decrypt and uses ECB, no padding and non-randomised
                // encryption to match the transformation built in initCipher. It requires user
                // authentication, so the cipher works only through an authenticated scan.
                KeyGenParameterSpec.Builder keyBuilder = new KeyGenParameterSpec.Builder(
                        "key_for_pin",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                        .setRandomizedEncryptionRequired(false)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE);

                keyGenerator.init(keyBuilder.build());
                keyGenerator.generateKey();
                result = true;
            } catch (Exception e) {
                // key generation failed, report as unsupported
            }
        }
        return result;
    }

    private static boolean prepareCipher(int mode) {
        boolean result = false;
        try {
            // Reloads the keystore so entries added or removed since initKeyStore are seen.
            keyStore.load(null);
            // Both modes are passed unchanged to cipher.init. ENCRYPT_MODE goes through
            // initDecryptCipher, which regenerates an invalidated key, and DECRYPT_MODE goes
            // through initEncryptCipher, which does not. Any other mode returns false.
            switch (mode) {
                case Cipher.ENCRYPT_MODE:
                    initDecryptCipher(mode);
                    result = true;
                    break;
                case Cipher.DECRYPT_MODE:
                    initEncryptCipher(mode);
                    result = true;
                    break;
                default:
                    break;
            }
        } catch (KeyPermanentlyInvalidatedException e) {
            // The invalidated key is removed and false is returned; the next isSupported call
            // creates a new key.
            deleteKey();
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException | InvalidKeySpecException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void initEncryptCipher(int mode) throws KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, InvalidKeyException {
        SecretKey key = (SecretKey) keyStore.getKey("key_for_pin", null);
        cipher.init(mode, key);
    }

    private static void initDecryptCipher(int mode) throws KeyStoreException, InvalidKeySpecException,
            NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        try {
            SecretKey key = (SecretKey) keyStore.getKey("key_for_pin", null);
            cipher.init(mode, key);
        } catch (KeyPermanentlyInvalidatedException e) {
            e.printStackTrace();
            // Deletes and regenerates the key through resetKey, which then retries the init.
            resetKey(mode);
        } catch (KeyStoreException | UnrecoverableKeyException |
                NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
            // Other key errors become an unchecked exception, which passes through prepareCipher
            // because it catches only the listed checked types.
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    // Deletes the alias, recreates it through hasKey and initialises the cipher in the given mode.
    public static void resetKey(int mode) throws KeyStoreException, InvalidKeySpecException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        deleteKey();
        hasKey();
        initDecryptCipher(mode);
    }

    public static void deleteKey() {
        // Opens the keystore first, so deletion also works if isSupported was never called.
        if (initKeyStore()) {
            try {
                keyStore.deleteEntry("key_for_pin");
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates {@link javax.crypto.Cipher} and key if needed.
     *
     * @return CryptoObject, or null if failed to init cipher.
     */
    public static FingerprintManager.CryptoObject getCryptoObject() {
        // isSupported runs on every call, so the keystore and cipher are rebuilt each time. Null
        // means the cipher could not be readied.
        if (isSupported() && prepareCipher(Cipher.ENCRYPT_MODE)) {
            return new FingerprintManager.CryptoObject(cipher);
        } else {
            return null;
        }
    }

    // Returns the MD5 digest of the string's bytes, in the platform default charset, as 32
    // lowercase hex digits. Each byte is padded to two digits, so 0x0a becomes "0a". Returns ""
    // only when MD5 is unavailable, and a null argument throws.
    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}
