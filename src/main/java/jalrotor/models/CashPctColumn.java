/*
 * Column for the Core model at display index 3 that shows each row's cash percentage. The text is
 * right-aligned, with two pixels of padding on each side and the background shifted through
 * applyBackground. Its header is the localized Cash_txt text.
 */
package jalrotor.models;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.TableCellModel;

/**
 * Allocation table model column that shows the cash percentage
 */
public class CashPctColumn extends ModelColumn {

  public CashPctColumn() {
    super("Core", 3);
  }

  @Override
  public String getHeaderText() {
    return Language.get("Cash_txt");
  }

  @Override
  public void renderCell(ModelRenderState cell, ModelData accountRow, Component value,
      boolean isEditing, boolean isSelected) {
    JLabel jlabel = (JLabel)value;
    jlabel.setText(accountRow.getCashPct());
    jlabel.setHorizontalAlignment(SwingConstants.RIGHT);
    jlabel.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
    applyBackground(jlabel);
  }

  @Override
  public int getPreferredWidth() {
    return 80;
  }

  @Override
  public void renderCell(TableCellModel cell, Object accountRow, Component value,
      boolean isEditing, boolean isSelected) {
    // Both casts expect a ModelRenderState cell and a ModelData row; other types fail with
    // ClassCastException.
    renderCell((ModelRenderState)cell, (ModelData)accountRow, value, isEditing, isSelected);
  }

}
