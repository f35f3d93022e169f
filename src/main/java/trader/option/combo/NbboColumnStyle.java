/*
 * Supplies the column style of the net option NBBO row. It is a DefaultComboRule that reports the
 * combo of the OptionComboModel it was built with, marks itself strict, and answers the
 * ColumnStyle queries with fixed values.
 */
package trader.option.combo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;

import jclient.ErrorCodes;

import ji18n.Language;

import jtable.basic.TableCellModel;

import veldaren.table.ColumnStyle;
import veldaren.wintab.WintabColorSchemaStyle;

/**
 * Column style for the net option NBBO row of the combo table.
 */
class NbboColumnStyle
  extends DefaultComboRule
  implements ColumnStyle
{

  final OptionComboModel optionCombo;

  /**
   * This is reached only through the package constructor below, which ignores its SyntheticAccess
   * argument.
   */
  private NbboColumnStyle(OptionComboModel ec) {
    super();
    this.optionCombo =ec;
  }

  @Override
  public Border createBorder(JComponent jc) {
    // add a top line over the border created by the base rule
    return BorderFactory.createCompoundBorder(
      BorderFactory.createMatteBorder(1, 0, 0, 0, jc
        .getForeground()), super.createBorder(jc));
  }
  public int getPreferredHeight(TableCellModel model) {
    return 0;
  }

  public int getLegColumn(JTable table, Point point, int column) {
    // Ignores the point and column and always answers the fourth column from the end; a 10-column
    // table gives 6.
    return table.getColumnCount() - 4;
  }

  public boolean isSorted() {
    return false;
  }

  public boolean isResizable() {
    return false;
  }

  public void applyStyle(Component component, int column, WintabColorSchemaStyle style) {
  }

  public void applyFont(Component component, Container container, Font font) {
  }

  public boolean isVisibleInTable() {
    return true;
  }

  public boolean isEditable() {
    return false;
  }

  @Override
  public ErrorCodes getCombo() {
    // Follows the model's current combo rather than the NO_CONTRACT given to the base constructor.
    return OptionComboModel.comboOf(optionCombo);
  }

  @Override
  boolean isStrict() {
    return true;
  }

  public void setNbboText(Component component, int column)
  {
    // Components other than JLabel are left unchanged.
    if (!(component instanceof JLabel)) {
      return;
    }
    ((JLabel)component).setText(Language.translate("Net_option_NBBO"));
  }

  NbboColumnStyle(OptionComboModel ec, SyntheticAccess e1) {
    this(ec);
  }
}
