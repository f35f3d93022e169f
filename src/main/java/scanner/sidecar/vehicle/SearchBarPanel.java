/*
 * Transparent, left-aligned bar that holds a columns button and a short hint label, both in the
 * sidecar font.
 */
package scanner.sidecar.vehicle;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import veldaren.sidecar.SidecarWindow;

import jutils.ColorUtils;

import trader.common.tag.DateTimeTags;

class SearchBarPanel extends JPanel
{
    final SidecarVehiclePanel panel;

    public SearchBarPanel(SidecarVehiclePanel panel) {
        super();
        this.panel = panel;
        setLayout(new FlowLayout(FlowLayout.LEFT));
        setOpaque(false);

        PlainTextButton colorizeButton = new PlainTextButton(DateTimeTags.COLUMNS.getText());
        // The button opens its popup through mouse events handled by PopupOpenAdapter rather than
        // an action listener. It is made non-focusable so it cannot take keyboard focus.
        colorizeButton.addMouseListener(new PopupOpenAdapter(this, colorizeButton));
        colorizeButton.setFont(SidecarWindow.FONT);
        colorizeButton.setFocusable(false);
        add(colorizeButton);
        // The hint text is wrapped in parentheses and muted with the standard label colour.
        JLabel hint = new JLabel(DateTimeTags.COLUMNS_HINT.getWrappedText(" (", ")"));
        hint.setFont(SidecarWindow.FONT);
        hint.setForeground(ColorUtils.LABEL_FOREGROUND);
        add(hint);
    }
}
