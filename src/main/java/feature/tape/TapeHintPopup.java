/*
 * Shows the tape hint as a popup over the header's window. It marks the hint as shown in the
 * preferences, then builds a wrapped, read-only, transparent text area 40 columns wide with a font
 * 1.3 times larger. The area is placed near the window's center.
 */
package feature.tape;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Window;

import javax.swing.JTextArea;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import feature.ui.popup.PopupWindow;

import trader.common.tag.DateTimeTags;

class TapeHintPopup
implements Runnable {
    final TapeHeaderPanel parent;

    TapeHintPopup(TapeHeaderPanel tapeHeaderPanel) {
        this.parent = tapeHeaderPanel;
    }

    @Override
    public void run() {
        // The hint is marked as shown before any check, so it counts as shown even when no popup
        // appears.
        TapeHeaderPanel.getSession().getSettings().getPreferences().setTapeHintShown(true);
        JTextArea jTextArea = new JTextArea(DateTimeTags.TAPE_HINT.getText(), 0, 40);
        jTextArea.setLineWrap(true);
        jTextArea.setWrapStyleWord(true);
        jTextArea.setOpaque(false);
        jTextArea.setEditable(false);
        Font font = jTextArea.getFont();
        jTextArea.setFont(font.deriveFont((float)font.getSize() * 1.3f));
        Window windowAncestor = SwingUtilities.getWindowAncestor(this.parent);
        Window window = windowAncestor;
        if (TapeEvent.Type.guard == 0) {
            // If the header has no window, or its window is not a RootPaneContainer, nothing is
            // shown.
            if (!(window instanceof RootPaneContainer)) {
                return;
            }
            window = windowAncestor;
        }
        Dimension dimension = window.getSize();
        Dimension dimension2 = jTextArea.getPreferredSize();
        // Example: in a 1000×600 window with a 400×100 text area, x = (600/2)×0.9 = 270 and y =
        // 250 − 50 − 20 = 180. Negative results are clamped to 0.
        int x = (int)((double)((dimension.width - dimension2.width) / 2) * 0.9);
        int y = (dimension.height - dimension2.height) / 2 - dimension2.height / 2 - 20;
        Point point = new Point(0 < x ? x : 0, 0 < y ? y : 0);
        PopupWindow popupWindow = new PopupWindow((RootPaneContainer)windowAncestor, TapeHeaderPanel.anchorOf(this.parent), jTextArea, point, true, 3, 5, true);
        popupWindow.show();
    }
}
