/*
 * Computes, once in the constructor, the SHA-1 fingerprint of the app's first signing certificate.
 * It keeps the result in signatureHash as uppercase hex pairs joined by colons, alongside the
 * given context and label. The steps run in order: package info, certificate bytes, X.509 parse,
 * digest, then formatting. Exceptions in the try blocks are only printed, and a failed digest
 * leaves signatureHash null.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureHasher {
    public Context context = null;
    public String signatureHash = null;
    public String label = null;

    public SignatureHasher(Context context, String label) {
        super();

        this.context = context;
        this.label = label;

        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Only the first signature is hashed, and its bytes are parsed as a certificate before
        // hashing.
        byte[] cert = packageInfo.signatures[0].toByteArray();
        ByteArrayInputStream input = new ByteArrayInputStream(cert);
        CertificateFactory cf = null;
        try {
            cf = CertificateFactory.getInstance("X509");
        } catch (Exception e) {
            e.printStackTrace();
        }
        X509Certificate c = null;
        try {
            c = (X509Certificate) cf.generateCertificate(input);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            // A SHA-1 digest is 20 bytes, which gives 20 pairs and 19 colons, 59 characters in
            // all.
            signatureHash = toHexString(md.digest(c.getEncoded()));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
    }

    public final String toHexString(byte[] digest) {
        StringBuilder hexString = new StringBuilder(digest.length * 2);// 16进制
        for (int i = 0; i < digest.length; i++) {
            // Integer.toHexString sign-extends negative bytes, so the next steps keep just two
            // digits. For example, -1 gives "ffffffff", trimmed to "ff", and 10 gives "a", padded
            // to "0a"; both are then upper-cased.
            String hex = Integer.toHexString(digest[i]);
            int length = hex.length();
            if (length == 1) {
                hex = "0" + hex;
            }
            if (length > 2) {
                hex = hex.substring(length - 2, length);
            }
            hexString.append(hex.toUpperCase());// 大写
            // No colon is added after the last pair.
            if (i < digest.length - 1)
                hexString.append(':');
        }
        return hexString.toString();
    }


}
