/*
 * Supplies keys for the crypto library's KeyChain interface. The cipher key is made once at
 * random, stored Base64-encoded under "cipher_key" in private shared preferences, and cached in
 * memory. Each call for an IV returns fresh random bytes. The CryptoConfig chooses the preferences
 * file, so each key size keeps its own key, and destroyKeys clears both copies so the next
 * getCipherKey makes a new key.
 */
package app.crypto.keychain;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.facebook.android.crypto.keychain.FixedSecureRandom;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.keychain.KeyChain;

/**
 * 加密解密秘钥提供者（SharedPrefsKeyProvider）
 */
public class SharedPrefsKeyProvider implements KeyChain {
    public final SharedPreferences prefs;
    public final FixedSecureRandom random;
    public final CryptoConfig config;

    public boolean keyLoaded;
    public byte[] cipherKey;

    public SharedPrefsKeyProvider(Context context, CryptoConfig config) {
        String prefsName;
        // KEY_128 uses the plain "crypto" file, and any other config appends its string form after
        // "crypto.".
        if (config == CryptoConfig.KEY_128) {
            prefsName = "crypto";
        } else {
            prefsName = new StringBuilder("crypto.").append(String.valueOf(config)).toString();
        }
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        random = new FixedSecureRandom();
        this.config = config;
    }

    /** {@inheritDoc} */
    @Override
    public synchronized byte[] getCipherKey() throws KeyChainException {
        // keyLoaded guards the cache. The method is synchronized so that two first calls cannot
        // each generate and store a different key.
        if (!keyLoaded) {
            int keyLength = config.keyLength;

            // Try to read the key
            String keyBase64 = prefs.getString("cipher_key", null);
            byte[] key;

            if (keyBase64 == null) {
                key = new byte[keyLength];

                // Generate a random key
                random.nextBytes(key);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("cipher_key", Base64.encodeToString(key, Base64.DEFAULT));
                // commit writes synchronously, so the key is on disk before it is returned and
                // used to encrypt.
                editor.commit();
            } else {
                key = Base64.decode(keyBase64, Base64.DEFAULT);
            }

            cipherKey = key;
            keyLoaded = true;
        }
        return cipherKey;
    }

    /** {@inheritDoc} */
    @Override
    public byte[] getNewIV() throws KeyChainException {
        // The length comes from the config, so the IV matches the size that config expects.
        byte[] newIv = new byte[this.config.ivLength];
        random.nextBytes(newIv);
        return newIv;
    }

    /** This provider keeps no MAC key. */
    @Override
    public byte[] getMacKey() throws KeyChainException {
        throw new KeyChainException("no mac key");
    }

    /** Forgets the stored and the cached cipher key. */
    @Override
    public synchronized void destroyKeys() {
        keyLoaded = false;
        cipherKey = null;
        prefs.edit().remove("cipher_key").commit();
    }
}
