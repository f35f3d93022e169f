/*
 * Column at display index 2 for one model that shows the row's liquidation percentage for that
 * model, right-aligned. The Core column gets the shifted background and plain padding. Other
 * models get the separator border, or padding only when the display settings hide model
 * separators.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jclient.ClientApplication;

import jtable.basic.TableCellModel;

/**
 * Allocation table model column that displays the liquidation percentage for a model allocation
 */
public class PctLiqModelColumn extends ModelColumn {
  @Override
  public String getHeaderText() {
    // Every column that is not for Core returns null and so has no header text.
    String account = "Core";

    // only display core models on header
    return account.equals(getModel()) ? AccountSpec.getDisplayName(getModel()) : null;
  }

  public PctLiqModelColumn(String model) {
    super(model, 2);
  }

  @Override
  public void renderCell(ModelRenderState cell, ModelData model, Component value, boolean isEditing,
      boolean isSelected) {

    JLabel label = (JLabel)value;
    label.setText(model.getPctLiq(getModel()));
    label.setHorizontalAlignment(SwingConstants.RIGHT);

    if ("Core".equals(getModel())) {
      applyBackground(label);
    }

    // The setting is read on every render, so a change applies to the next cell drawn without
    // rebuilding the column.
    boolean paddingOnly = ClientApplication.instance().settings().display().allocation().hideModelSeparators();

    if (paddingOnly || "Core".equals(getModel())) {
      label.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
    } else {
      label.setBorder(createBorder(label));
    }
  }

  @Override
  public int getPreferredWidth() {
    return 110;
  }

  @Override
  public void renderCell(TableCellModel cell, Object model, Component value, boolean isEditing,
      boolean isSelected) {
    renderCell((ModelRenderState)cell, (ModelData)model, value, isEditing, isSelected);
  }

}
