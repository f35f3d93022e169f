/*
 * Column headed by the localized "Sample_Offender" text. Its cells show the row's
 * UnbalancedModel.getHintText: the sentence with the account's display name, the units, the error
 * description and the rebalance amount.
 */
package feature.models.checkbalance;

import java.awt.Component;

import javax.swing.JLabel;

import ji18n.Language;

import jtable.basic.NonEditableColumn;
import jtable.basic.TableCellModel;

class ModelBalanceContentView$ModelReasonColumn extends NonEditableColumn {
   ModelBalanceContentView$ModelReasonColumn() {
   }

   public String getHeaderText() {
      return Language.get("Sample_Offender");
   }

   public void renderCell(TableCellModel tm, UnbalancedModel rowData, Component cellComponent, boolean isSelected, boolean hasFocus) {

      // The text is set only on a JLabel cell, or whenever skipChecks is set.
      if (feature.models.checkbalance.CheckBalanceModel.skipChecks || cellComponent instanceof JLabel) {
         ((JLabel)cellComponent).setText(rowData.getHintText());
      }
   }

   public void renderCell(TableCellModel tm, Object rowData, Component cellComponent, boolean isSelected, boolean hasFocus) {
      renderCell(tm, (UnbalancedModel)rowData, cellComponent, isSelected, hasFocus);
   }
}
