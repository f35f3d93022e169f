package portfolio;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * A panel holding one check box; a click on the box is applied as the panel's selection, which its
 * listeners hear as the "selected" property.
 */
class CheckboxPanel extends JPanel {

  private final JCheckBox checkBox;
  private boolean selected;

  CheckboxPanel(String text) {
    super(new FlowLayout(FlowLayout.LEFT, 0, 0));
    checkBox = new JCheckBox(text);
    checkBox.addActionListener(new CheckboxActionListener(this));
    add(checkBox);
  }

  boolean isSelected() {
    return selected;
  }

  static JCheckBox getCheckBox(CheckboxPanel panel) {
    return panel.checkBox;
  }

  static void applySelection(CheckboxPanel panel, boolean selected) {
    boolean old = panel.selected;
    panel.selected = selected;
    panel.firePropertyChange("selected", old, selected);
  }
}
