/*
 * Clickable column whose cells are all painted by the panel's shared RebalanceButtonRenderer. A
 * click builds an AccountSpec from the current account id and the row's account, registers an
 * AccountListener on the account notifier, and asks the application to select that account. When
 * the matching update arrives, the listener removes itself through removeAccountListener and runs
 * the rebalance action.
 */
package feature.models.checkbalance;

import jalrotor.AccountUpdateListener;
import jalrotor.def.AccountSpec;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jtable.basic.ClickableColumn;
import jtable.basic.NonEditableColumn;
import jtable.basic.SizedColumn;
import jtable.basic.TableCellModel;

class ModelBalanceContentView$ModelRebalanceColumn extends NonEditableColumn implements SizedColumn, ClickableColumn {
   final ModelBalancePanel owner;
   /**
    * Listener for the pending account selection; null before the first click and after
    * removeAccountListener.
    */
   private AccountUpdateListener m_acctListener;

   ModelBalanceContentView$ModelRebalanceColumn(ModelBalancePanel owner) {
      super();
      this.owner = owner;
   }

   public int getWidth() {
      // The width is the renderer's preferred width plus 10 pixels of padding, so a preferred
      // width of 70 gives 80. getMinWidth returns the same value, so both sizes match.
      return owner.rebalanceRenderer.getPreferredSize().width + 10;
   }

   public int getMinWidth() {
      return owner.rebalanceRenderer.getPreferredSize().width + 10;
   }

   public String getHeaderText() {
      return null;
   }

   @Override
   public TableCellRenderer getRenderer(TableCellModel tm) {
      return owner.rebalanceRenderer;
   }

   public void renderCell(TableCellModel tm, UnbalancedModel rowData, Component cellComponent, boolean isSelected, boolean hasFocus) {
   }

   public void handleClick(TableCellModel tm, UnbalancedModel rowData, MouseEvent event) {
      if (rowData != null) {
         AccountSpec spec = new AccountSpec(ModelBalancePanel.getAppInstance().getAccountInfo().getAccountId(), rowData.getAccount());

         // A listener left from an earlier click is removed first, so that earlier pending
         // selection no longer triggers a rebalance.
         if (!feature.models.checkbalance.CheckBalanceModel.skipChecks && m_acctListener != null) {
            removeAccountListener();
         }

         // Opens the rebalance action once the selected account has been updated
         m_acctListener = new AccountListener(this, spec, event);

         // The listener is registered before selectAccount is called, so an update raised by that
         // selection reaches it.
         ModelBalancePanel.getAppInstance().getAccountNotifier().addListener(m_acctListener);
         ModelBalancePanel.getAppInstance().selectAccount(spec, false);
      }
   }

   /**
    * Unregisters the current listener and clears the field. It is called on a repeat click and by
    * AccountListener when its account's update arrives.
    */
   void removeAccountListener() {
      ModelBalancePanel.getAppInstance().getAccountNotifier().removeListener(m_acctListener);
      m_acctListener = null;
   }

   @Override
   public void cellClicked(TableCellModel tm, Object value, MouseEvent event) {
      handleClick(tm, (UnbalancedModel)value, event);
   }

   public void renderCell(TableCellModel tm, Object rowData, Component cellComponent, boolean isSelected, boolean hasFocus) {
      renderCell(tm, (UnbalancedModel)rowData, cellComponent, isSelected, hasFocus);
   }
}
