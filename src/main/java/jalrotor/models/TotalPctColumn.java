/*
 * Core column at display index 4 headed by the localized Total text. It shows the fixed text 100%
 * for every row, right-aligned with two pixels of padding on each side and the shifted background,
 * and never reads the row's data.
 */
package jalrotor.models;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.TableCellModel;

/**
 * Allocation table model column that always shows 100 percent
 */
public class TotalPctColumn extends ModelColumn {
  public TotalPctColumn() {
    super("Core", 4);
  }

  @Override
  public String getHeaderText() {
    return Language.get("Total");
  }

  @Override
  public void renderCell(ModelRenderState cell, ModelData accountRow, Component value, boolean isEditing,
      boolean isSelected) {
    JLabel label = (JLabel)value;
    label.setText("100%");
    label.setHorizontalAlignment(SwingConstants.RIGHT);
    label.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
    applyBackground(label);
  }

  @Override
  public int getPreferredWidth() {
    return 80;
  }

  @Override
  public void renderCell(TableCellModel cell, Object accountRow, Component value, boolean isEditing,
      boolean isSelected) {
    // The row is still cast to ModelData, so a row of another type fails even though the typed
    // method ignores it.
    renderCell((ModelRenderState)cell, (ModelData)accountRow, value, isEditing, isSelected);
  }
}
