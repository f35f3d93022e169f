package veldaren.plaf;

import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * Combo box look of the trading windows; subclasses replace the arrow button.
 */
public class JtsComboBoxUI extends MetalComboBoxUI {
}
