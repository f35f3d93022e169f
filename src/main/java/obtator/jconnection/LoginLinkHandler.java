package obtator.jconnection;

import java.awt.Desktop;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import obtator.jutils.ErrorLog;

/** Opens a link of the login progress window in the browser. */
class LoginLinkHandler implements HyperlinkListener {
  final LoginProgressDialog dialog;

  LoginLinkHandler(final LoginProgressDialog dialog) {
    this.dialog = dialog;
  }

  public void hyperlinkUpdate(final HyperlinkEvent e) {
    if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || e.getURL() == null)
      return;
    try {
      Desktop.getDesktop().browse(e.getURL().toURI());
    } catch (final Exception ex) {
      ErrorLog.warn(ex);
    }
  }
}
