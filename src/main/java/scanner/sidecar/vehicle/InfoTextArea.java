/*
 * Text area that shows fixed informational text in white sidecar font, wrapping at word boundaries
 * over a transparent background, with the highlighter removed.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

import veldaren.sidecar.SidecarWindow;

/**
 * Read-only, transparent, word-wrapping text area for informational text.
 */
class InfoTextArea
        extends JTextArea {

    public InfoTextArea(String info) {
        super(info);
        setOpaque(false);
        setEditable(false);
        setWrapStyleWord(true);
        setLineWrap(true);
        setOpaque(false);
        setFont(SidecarWindow.FONT);
        setForeground(Color.white);
        setHighlighter(null); // Disable selection
        setFont(SidecarWindow.FONT);
        // Padding is 2 pixels top and bottom, 10 on the left and 20 on the right.
        setBorder(BorderFactory.createEmptyBorder(2, 10, 2, 20));
    }
}
