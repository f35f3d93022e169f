/*
 * Display adapter for ModelBalanceTab that forwards each font change to the tab's balance panel,
 * which passes it to setFont.
 */
package feature.models.checkbalance;

import java.awt.Font;

import veldaren.wintab.WintabDisplayAdapter;

class FontChangeHandler extends WintabDisplayAdapter {
   final ModelBalanceTab tab;

   FontChangeHandler(ModelBalanceTab tab) {
      this.tab = tab;
   }

   @Override
   public void applyFont(Font font) {
      tab.getBalancePanel().applyFont(font);
   }
}
