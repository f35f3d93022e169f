/*
 * Records the server's certificate on a SocketConnection once an SSL handshake completes; if the
 * peer is unverified, nothing is stored.
 */
package obtator.jconnection;

import java.security.cert.X509Certificate;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLPeerUnverifiedException;

class CertificateListener implements HandshakeCompletedListener {
  final SocketConnection connection;

  CertificateListener(final SocketConnection connection) {
    super();

    this.connection = connection;
  }

  @Override
  public void handshakeCompleted(final HandshakeCompletedEvent e) {
    try {
      // Index 0 of the peer chain is the peer's own certificate, ahead of any issuing
      // certificates.
      connection.setPeerCertificate((X509Certificate) e.getPeerCertificates()[0]);
    } catch (final SSLPeerUnverifiedException p) {
      // we just won't store the cert
    }
  }
}
