/*
 * Column at display index 1 for one model that shows the row's market value for that model. The
 * value is formatted by AbstractPositionColumn and right-aligned behind a one-pixel left line in a
 * color derived from the label's foreground.
 */
package jalrotor.models;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jcolumn.AbstractPositionColumn;

import jtable.basic.TableCellModel;

/**
 * Allocation table model column that displays the market value of a model
 */
public class MarketValueModelColumn extends ModelColumn {
  public MarketValueModelColumn(String model) {
    super(model, 1);
  }

  @Override
  public void renderCell(ModelRenderState cell, ModelData accountRow, Component value,
      boolean isEditing, boolean isSelected) {
    JLabel label = (JLabel)value;
    label.setText(AbstractPositionColumn.format(accountRow.getMarketValue(getModel())));
    label.setHorizontalAlignment(SwingConstants.RIGHT);
    // Unlike createBorder, this border has only the left line and no inner padding.
    label.setBorder(BorderFactory.createMatteBorder(0, 1, 0, 0, getBorderColor(label)));
  }

  @Override
  public int getPreferredWidth() {
    return 90;
  }

  @Override
  public void renderCell(TableCellModel cell, Object accountRow, Component value,
      boolean isEditing, boolean isSelected) {
    renderCell((ModelRenderState)cell, (ModelData)accountRow, value, isEditing, isSelected);
  }
}
