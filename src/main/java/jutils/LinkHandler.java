package jutils;

import java.awt.Desktop;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens clicked links in the system browser.
 */
class LinkHandler implements HyperlinkListener {

    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || e.getURL() == null) {
            return;
        }
        try {
            if (Desktop.isDesktopSupported()) {
                Desktop.getDesktop().browse(e.getURL().toURI());
            }
        }
        catch (Exception ex) {
            Logger.logError("Cannot open " + e.getURL(), ex);
        }
    }
}
