/*
 * Combo box styled for the sidecar: ColorUtils colors, a one-pixel border in the
 * SidecarComboBox.border color, a custom UI, and two pixels of horizontal padding on its label
 * renderer.
 */
package scanner.sidecar.vehicle;

import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

import veldaren.JtsComboBox;

import jutils.ColorUtils;

/**
 * Combo box with sidecar renderer.
 */
public class DisplayTypeCombo extends JtsComboBox {

    public DisplayTypeCombo() {
        setForeground(ColorUtils.COMBO_FORE_COLOR);
        setBackground(ColorUtils.COMBO_BACK_COLOR);
        setBorder(new MatteBorder(1, 1, 1, 1,
                UIManager.getColor("SidecarComboBox.border")));
        setUI(new SidecarScannerCombo$1(this));
        ((JLabel) getRenderer()).setBorder(new EmptyBorder(0, 2, 0, 2));
    }
}
