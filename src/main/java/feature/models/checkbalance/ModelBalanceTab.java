/*
 * Tab that shows one ModelBalancePanel, created with the tab, and sends display font changes to it
 * through a FontChangeHandler. Its context is the owning ModelBalanceWindow. In compact mode the
 * panel itself is the compact view. Rebinding the tab first detaches the panel's model listeners.
 */
package feature.models.checkbalance;

import java.awt.Component;

import pelbetec.selection.SelectionProvider;

import veldaren.wintab.WintabContext;
import veldaren.wintab.WintabDisplay;
import veldaren.wintab.WintabTab;
import veldaren.wintab.grid.WintabViewMode;

import trader.common.ActionContext;
import trader.common.ActionContexts;
import trader.tab.TabContainer;

public class ModelBalanceTab extends WintabTab {
   /**
    * Both fields are initialised after the super call and before setView runs, so setView receives
    * the finished panel.
    */
   private final WintabDisplay display = new FontChangeHandler(this);
   private final ModelBalancePanel balancePanel = new ModelBalancePanel(this);

   public ModelBalanceTab(ModelBalanceWindow panel, ModelBalanceContent content) {
      super(panel, content);
      setView(balancePanel);
   }

   public WintabDisplay getDisplay() {
      return display;
   }

   public ModelBalanceWindow getPanel() {
      return (ModelBalanceWindow)super.getContext();
   }

   @Override
   public ActionContext getViewDescriptor() {
      return ActionContexts.MODEL_BALANCE;
   }

   public ModelBalancePanel getBalancePanel() {
      return balancePanel;
   }

   @Override
   public void bindTab(TabContainer tab) {
      // The panel stops taking model updates before the base binding runs.
      // ModelBalanceWindow.destroy calls this with the tab's current container.
      balancePanel.detachListeners();
      super.bindTab(tab);
   }

   @Override
   public void setViewMode(WintabViewMode mode) {
      // The mode is stored on the panel. COMPACT shows the panel as the compact view and skips the
      // base handling; other modes go to the superclass.
      if (!feature.models.checkbalance.CheckBalanceModel.skipChecks) {
         balancePanel.setMode(mode);
         if (mode == WintabViewMode.COMPACT) {
            setCompactView(balancePanel);
            return;
         }
      }
      super.setViewMode(mode);
   }

   @Override
   public Component getView() {
      return getBalancePanel();
   }

   @Override
   public SelectionProvider getSelectionProvider() {
      return SelectionProvider.NONE;
   }

   @Override
   public WintabContext getContext() {
      // Returns the typed window from getPanel, which reads the base class's context.
      return getPanel();
   }

   @Override
   public void setPink(boolean pink) {
      balancePanel.setPink(pink);
   }
}
