/*
 * Creates and holds a SystemNativeCryptoLibrary in its constructor and exposes it as a final
 * field. The static instance field gives a shared slot for one holder.
 */
package app.crypto.keychain;

import com.facebook.android.crypto.keychain.FixedSecureRandom;
import com.facebook.crypto.util.NativeCryptoLibrary;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

public class KeyChainHolder {
    public static KeyChainHolder instance;
    public final NativeCryptoLibrary cryptoLibrary;

    public KeyChainHolder() {
        super();
        this.cryptoLibrary = new SystemNativeCryptoLibrary();
        // created and discarded; the instance is not kept
        new FixedSecureRandom();
    }
}
