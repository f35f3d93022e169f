/*
 * Fixed-width column, 60 wide, headed by the localized "Model" text. Each cell shows the row's
 * account formatted by AccountSpec.displayName.
 */
package feature.models.checkbalance;

import jalrotor.def.AccountSpec;

import java.awt.Component;

import javax.swing.JLabel;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.SizedColumn;
import jtable.basic.TableCellModel;

class ModelBalanceContentView$ModelNameColumn extends NonEditableColumn implements SizedColumn {
   ModelBalanceContentView$ModelNameColumn() {
   }

   public String getHeaderText() {
      return Language.get("Model");
   }

   public int getWidth() {
      return 60;
   }

   public void renderCell(TableCellModel tm, UnbalancedModel rowData, Component cellComponent, boolean isSelected, boolean hasFocus) {
      // Only a JLabel cell component gets the text, unless skipChecks is set.
      if (feature.models.checkbalance.CheckBalanceModel.skipChecks || cellComponent instanceof JLabel) {
         ((JLabel)cellComponent).setText(AccountSpec.displayName(rowData.getAccount()));
      }
   }

   /**
    * Generic entry point called by the table. The row object must be an UnbalancedModel, or the
    * cast throws ClassCastException.
    */
   public void renderCell(TableCellModel tm, Object rowData, Component cellComponent, boolean isSelected, boolean hasFocus) {
      renderCell(tm, (UnbalancedModel)rowData, cellComponent, isSelected, hasFocus);
   }
}
