/*
 * An X509TrustManager that delegates server-chain checks to the platform trust manager built from
 * the JRE's cacerts keystore, and remembers the leaf certificate of the last chain that passed.
 * Client checks and the accepted-issuer list are not supported and throw
 * UnsupportedOperationException.
 */
package feature.news;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import obtator.jutils.DebugFlags;

class CertTrustManager implements X509TrustManager {

    /**
     * Filled from the factory's trust managers; if none of them is an X509TrustManager it stays
     * null.
     */
    private X509TrustManager defaultTrustManager;
    private X509Certificate lastCertificate;

    CertTrustManager() throws Exception {
        boolean debug = NewsSupplierBase.debugFlag;
        char sep = File.separatorChar;
        // Builds java.home/lib/security/cacerts with the platform separator, so on Windows the
        // separator is a backslash.
        File dir = new File(System.getProperty("java.home") + sep + "lib"
                            + sep + "security");
        File file = new File(dir, "cacerts");
        InputStream in = new FileInputStream(file);
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        ks.load(in, "changeit".toCharArray());
        in.close();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        TrustManager tms[] = tmf.getTrustManagers();
        defaultTrustManager = null;

        // Without debug the loop checks every entry, so the last X509TrustManager wins. With
        // NewsSupplierBase.debugFlag set, it stops after the first entry and flips
        // DebugFlags.state.
        for (int i = 0; i < tms.length; i++) {
            if (tms[i] instanceof X509TrustManager) {
                defaultTrustManager = (X509TrustManager) tms[i];
            }
            if (debug) {
                DebugFlags.state = !DebugFlags.state;
                break;
            }
        }
    }

    public void checkClientTrusted(X509Certificate[] chain,
                                   String authType)
    throws CertificateException {
        throw new UnsupportedOperationException();
    }

    public void checkServerTrusted(X509Certificate[] chain,
                                   String authType)
    throws CertificateException {
        // Only a chain that passes the default checks is remembered
        defaultTrustManager.checkServerTrusted(chain, authType);
        // Index 0 of the chain is the certificate the server presented for itself.
        lastCertificate = chain[0];
    }

    public X509Certificate[] getAcceptedIssuers() {
        throw new UnsupportedOperationException();
    }
}
