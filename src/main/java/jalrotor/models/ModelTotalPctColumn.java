/*
 * Core column at display index 1 headed by the localized All_Models text. It shows each row's
 * total model percentage right-aligned, inside the shared separator border with the shifted
 * background, and asks for 110 pixels.
 */
package jalrotor.models;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import ji18n.Language;

import jtable.basic.TableCellModel;

/**
 * Allocation table model column that shows the total percentage of all models.
 */
public class ModelTotalPctColumn extends ModelColumn {
  public ModelTotalPctColumn() {
    super("Core", 1);
  }

  @Override
  public String getHeaderText() {
    return Language.get("All_Models");
  }

  @Override
  public void renderCell(ModelRenderState cell, ModelData accountRow, Component value,
      boolean isEditing, boolean isSelected) {
    JLabel label = (JLabel)value;
    label.setText(accountRow.getModelTotalPct());
    label.setHorizontalAlignment(SwingConstants.RIGHT);
    label.setBorder(createBorder(label));
    applyBackground(label);
  }

  @Override
  public int getPreferredWidth() {
    return 110;
  }

  @Override
  public void renderCell(TableCellModel cell, Object accountRow, Component value,
      boolean isEditing, boolean isSelected) {
    // Casts the cell and the row, so other types fail with ClassCastException.
    renderCell((ModelRenderState)cell, (ModelData)accountRow, value, isEditing, isSelected);
  }

}
