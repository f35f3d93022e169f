/*
 * Context object behind the model balance tab. At construction it creates the content, an
 * EmptyWintabListener controller and the ModelBalanceTab; the dialog is made only on the first
 * getDialog call. Hotkeys, action handling and config are read from the running ClientApplication
 * on every call. Several context methods give fixed answers: trading mode, an unknown selection
 * context, no title, layout state or transfer handler, and empty setters. destroy rebinds the tab
 * to its own container, which detaches the panel's listeners.
 */
package feature.models.checkbalance;

import javax.swing.TransferHandler;

import jclient.ApplicationMode;
import jclient.ClientApplication;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;

import belvalio.AbstractContent;

import veldaren.wintab.LayoutState;
import veldaren.wintab.WintabContext;
import veldaren.wintab.WintabHost;
import veldaren.wintab.WintabObservable;
import veldaren.wintab.grid.WintabViewMode;

import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

import obtator.trader.common.FocusAware;

/**
 * Holds the model balance tab and, once requested, the {@link ModelBalanceDialog} that shows it.
 */
public class ModelBalanceWindow implements WintabContext, FocusAware {
   /**
    * The tab is created last because its constructor takes this window and the content. It also
    * builds the balance panel, which subscribes to the model.
    */
   private final ModelBalanceContent content = new ModelBalanceContent();
   private final EmptyWintabListener listener = new EmptyWintabListener(this);
   private final ModelBalanceTab tab = new ModelBalanceTab(this, content);
   /**
    * Not cleared on dispose; instead ResetRunnable makes the factory discard this whole window.
    */
   private ModelBalanceDialog dialog;

   public HotkeyMgr getHotkeyManager() {
      return getClientApp().getActionManager().getHotkeyMgr();
   }

   public WintabObservable getModel() {
      return getController();
   }

   public SelectionProvider getSelectionProvider() {
      return tab.getSelectionProvider();
   }

   public TraderConfig getConfig() {
      return getModelConfig();
   }

   public HotkeyHandler getHotkeyHandler() {
      return getClientApp().getActionManager().getHotkeyHandler();
   }

   public AbstractContent getActiveContent() {
      return tab.getActiveContent();
   }

   /**
    * Null until getDialog has created the dialog.
    */
   public ModelBalanceDialog getHolder() {
      return dialog;
   }

   public WintabHost getHost() {
      return getTab();
   }

   public void setViewMode(WintabViewMode viewMode) {

   }

   public ApplicationMode getAppMode() {
      return ApplicationMode.TRADING;
   }

   public void setSelection(Selection sel) {

   }

   public void onFocus() {

   }

   public Context getSelectionContext() {
      return Context.UNKNOWN;
   }

   public String getTitle() {
      return null;
   }

   public ModelBalanceConfig getModelConfig() {
      return getClientApp().getConfiguration().getTraderSettings().getModelBalanceConfig();
   }

   /** The window with its tab made, for a holder that shows its panel. */
   public ModelBalanceWindow build() {
      return this;
   }

   public ModelBalancePanel getPanel() {
      return tab.getBalancePanel();
   }

   public ModelBalanceTab getTab() {
      return tab;
   }

   public ModelBalanceContent getContent() {
      return content;
   }

   public ModelBalanceDialog getDialog() {
      // Created once and then reused. Its dispose callback is a ResetRunnable, so closing the
      // dialog makes the factory destroy and drop this window.
      if (!feature.models.checkbalance.CheckBalanceModel.skipChecks && dialog == null) {
         dialog = new ModelBalanceDialog(new ResetRunnable(this));
      }
      return dialog;
   }

   public TransferHandler getTransferHandler() {
      return null;
   }

   public void destroy() {
      // Rebinding to the current container runs ModelBalanceTab.bindTab, whose first step detaches
      // the panel from the model.
      tab.bindTab(tab.getTabContainer());
   }

   public LayoutState getLayoutState() {
      return null;
   }

   private static ClientApplication getClientApp() {
      return ClientApplication.getInstance();
   }

   public EmptyWintabListener getController() {
      return listener;
   }
}
