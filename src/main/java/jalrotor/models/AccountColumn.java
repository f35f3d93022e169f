/*
 * Shows each allocation row's account id in a read-only table column that is marked required and
 * asks for 100 pixels. The table calls the Object overload, which casts the row to ModelData and
 * hands it to the typed renderCell.
 */
package jalrotor.models;

import java.awt.Component;

import javax.swing.JLabel;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableCellModel;

/**
 * Allocation table model column that displays the account id
 */
public class AccountColumn extends NonEditableColumn {
  public String getHeaderText() {
    return Language.get("Account");
  }

  public void renderCell(TableCellModel cell, ModelData accountRow, Component cellValue,
      boolean isEditing, boolean isSelected) {
    // A renderer component that is not a JLabel is left as it is, so the cast below cannot fail.
    if (!(cellValue instanceof JLabel)) {
      return;
    }
    JLabel value = (JLabel)cellValue;
    value.setText(accountRow.getAccountId());
  }

  @Override
  public int getPreferredWidth() {
    return 100;
  }

  @Override
  public boolean isRequired() {
    return true;
  }

  public void renderCell(TableCellModel cell, Object accountRow, Component cellValue,
      boolean isEditing, boolean isSelected) {
    renderCell(cell, (ModelData)accountRow, cellValue, isEditing, isSelected);
  }
}
