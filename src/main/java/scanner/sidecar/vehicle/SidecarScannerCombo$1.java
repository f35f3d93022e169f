/*
 * Combo-box look whose arrow button shows an ArrowIcon tinted with the combo arrow colour. The
 * parent's button is cast to MetalComboBoxButton, so the parent must create that type. The icon is
 * set both as the button icon and as the combo icon.
 */
package scanner.sidecar.vehicle;

import javax.swing.JButton;
import javax.swing.plaf.metal.MetalComboBoxButton;

import veldaren.ArrowIcon;
import veldaren.plaf.JtsComboBoxUI;
import jutils.ColorUtils;

class SidecarScannerCombo$1 extends JtsComboBoxUI
{

  final DisplayTypeCombo owner;
  
  SidecarScannerCombo$1(DisplayTypeCombo displaytypecombo)
  {
    owner = displaytypecombo;
  }

  @Override
  protected JButton createArrowButton()
  {
    MetalComboBoxButton metalcomboboxbutton = (MetalComboBoxButton)super.createArrowButton();
    ArrowIcon icon = new ArrowIcon();
    icon.setColor(ColorUtils.COMBO_ARROW_COLOR);
    metalcomboboxbutton.setIcon(icon);
    metalcomboboxbutton.setComboIcon(icon);
    return metalcomboboxbutton;
  }
}
