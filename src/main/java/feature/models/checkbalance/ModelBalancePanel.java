/*
 * Swing panel of the model balance view. A card area switches between a progress card, a "no
 * unbalanced models" label, an abort label and a table of UnbalancedModel rows, with a
 * CheckBalancePanel below. The constructor subscribes a list callback and a state callback to the
 * CheckBalanceModel held by the application's ModelBalanceFactory. The state callback picks the
 * waiting or aborted card and the list callback fills the table; detachListeners removes both.
 * Static helpers reach the application, its model balance and advisor validation configs, and the
 * shared model.
 */
package feature.models.checkbalance;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import feature.lineup.LineupColors;

import jalrotor.models.CallbackWrappers;
import jalrotor.models.ModelCallback;

import jclient.ClientApplication;

import jfa.ui.AdvisorValidationConfig;

import ji18n.Language;

import jtable.basic.ColumnList;
import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

import veldaren.wintab.grid.WintabViewMode;

import trader.action.ActionException;
import trader.action.ActionManager;
import trader.action.ActionTarget;
import trader.common.Colors;
import trader.common.hotkey.HotkeyHandler;
import trader.common.tag.TagLabel;
import trader.tab.Tab;
import trader.tab.TabContent;

import obtator.jutils.DebugFlags;

public class ModelBalancePanel extends JPanel implements TabContent, ActionTarget {
   /**
    * Card names. StateListener shows cards by the literal strings "WAITING" and "ABORTED", so
    * those values must stay in step with it.
    */
   private static final String WAITING = "WAITING";
   private static final String UNBALANCE = "UNBALANCE";
   private static final String BALANCE = "BALANCE";
   private static final String ABORTED = "ABORTED";

   /**
    * One button instance paints every cell of the rebalance column and also sets that column's
    * width.
    */
   final RebalanceButtonRenderer rebalanceRenderer = new RebalanceButtonRenderer();

   private final ModelBalanceTab tab;

   private final JPanel cards = new JPanel(new CardLayout());
   final GridTable table;
   /**
    * Built from createTable during field initialisation, before the constructor body runs. The
    * rebalance column only stores this panel at that point and reads rebalanceRenderer later.
    */
   final TableCellModel tableModel = new TableCellModel(createTable());
   final ProgressPanel progressPanel = new ProgressPanel();

   private WintabViewMode viewMode;

   final CheckBalancePanel checkPanel;

   /**
    * Both callbacks are wrapped once and kept, because detachListeners must pass these same
    * wrapped instances to unsubscribe.
    */
   private final ModelCallback listCallback = CallbackWrappers.wrap(
         new ListHandler(this));

   private final ModelCallback stateCallback = CallbackWrappers.wrap(
         new StateListener(this));

   public WintabViewMode getMode() {
      return viewMode;
   }

   public void setMode(WintabViewMode viewMode) {
      this.viewMode = viewMode;
   }

   public Tab getTab() {
      return tab;
   }

   public ModelBalancePanel(ModelBalanceTab tab) {
      super(new BorderLayout());
      this.tab = tab;

      checkPanel = new CheckBalancePanel(this);

      table = new RolloverTable(this, tableModel, tableModel.getColumns().createColumnModel(false));
      table.getTableHeader().setFocusable(false);
      table.setRowHeight(20);
      table.setIntercellSpacing(new Dimension(2, 4));
      // Row selection is off, so clicking a rebalance cell does not highlight the row.
      table.setRowSelectionAllowed(false);

      table.setDisplayMode(3);

      JPanel tablePanel = new JPanel(new BorderLayout());

      tablePanel.add(createHint("Unbalanced_Models_message"), BorderLayout.NORTH);
      tablePanel.add(new JScrollPane(table), BorderLayout.CENTER);

      // WAITING is added first, so CardLayout shows the progress card until a state or list update
      // picks another card.
      cards.add(progressPanel, WAITING);
      cards.add(new JLabel(Language.get("No_Unbalanced_Models_message"), SwingConstants.CENTER), BALANCE);
      cards.add(new TagLabel("Abort"), ABORTED);
      cards.add(tablePanel, UNBALANCE);

      add(cards, BorderLayout.CENTER);
      add(checkPanel, BorderLayout.SOUTH);
      // Subscribing here means each panel listens from creation. ModelBalanceTab.bindTab calls
      // detachListeners to undo both subscriptions.
      getTradeState().subscribeModels(listCallback);

      getTradeState().addStateListener(stateCallback);
      if (feature.models.checkbalance.CheckBalanceModel.skipChecks) {
         DebugFlags.state = !DebugFlags.state;
      }
   }

   @Override
   public void setBackground(Color color) {
      // This is a reference comparison: only the LineupColors.BACKGROUND instance itself restyles
      // the rebalance button, and an equal Color object does not.
      if (color == LineupColors.BACKGROUND) {
         rebalanceRenderer.styleAsButton();
      }
      super.setBackground(color);
   }

   /**
    * Builds a read-only, transparent, word-wrapping text area with no highlighter for the
    * localized caption. The second setBorder replaces the first, giving 4 pixels of padding at top
    * and bottom.
    */
   private static JComponent createHint(String captionKey) {
      ContentTextArea hint = new ContentTextArea();
      hint.setBorder(BorderFactory.createEmptyBorder());
      hint.setLineWrap(true);
      hint.setWrapStyleWord(true);
      hint.setHighlighter(null);
      hint.setEditable(false);
      hint.setOpaque(false);
      hint.setText(Language.get(captionKey));
      hint.setBorder(BorderFactory.createEmptyBorder(4, 0, 4, 0));
      return hint;
   }

   /**
    * The key must be one of the four names added in the constructor; CardLayout does nothing for
    * an unknown name.
    */
   void showCard(String key) {
      ((CardLayout)cards.getLayout()).show(cards, key);
   }
   
   private ColumnList createTable() {
      ColumnList cc = new ColumnList();

      cc.add(new ModelBalanceContentView$ModelNameColumn());
      cc.add(new ModelBalanceContentView$ModelReasonColumn());
      cc.add(new ModelBalanceContentView$ModelRebalanceColumn(this));

      return cc;
   }

   @Override
   public Dimension getPreferredSize() {
      return Colors.atLeastWidth(super.getPreferredSize(), 550);
   }

   /**
    * An empty list shows the BALANCE card and returns, leaving the old rows in place and queuing
    * no refresh. Otherwise the rows are cleared, each element is cast to UnbalancedModel and
    * added, a data change is fired and the UNBALANCE card shown. A TableRefresher is then queued
    * with SwingUtilities.invokeLater.
    */
   public void updateList(List list) {
      if (!feature.models.checkbalance.CheckBalanceModel.skipChecks) {
         if (list.isEmpty()) {
            showCard(BALANCE);
            return;
         }
         tableModel.clear();
      }
      boolean filled = true;
      for (Object o : list) {
         tableModel.addRow((UnbalancedModel)o);
         if (feature.models.checkbalance.CheckBalanceModel.skipChecks) {
            filled = false;
            break;
         }
      }
      if (filled) {
         tableModel.fireTableDataChanged();
         showCard(UNBALANCE);
      }
      SwingUtilities.invokeLater(new TableRefresher(this));
   }

   /**
    * Called by ReloadActionListener after it saves the check panel's config. It shows the progress
    * card, then asks the shared model to load again.
    */
   void showWaiting() {
      showCard(WAITING);
      getTradeState().load();
   }

   public void applyFont(Font font) {
      setFont(font);
   }

   public ActionTarget getActionTarget() {
      return this;
   }

   public HotkeyHandler getHotkeyManager() {
      return getApp().getActionManager().getHotkeyHandler();
   }

   public ActionManager getActionManager() {
      return getApp().getActionManager();
   }

   public void performAction() throws ActionException {
   }

   public List getActions() {
      return null;
   }

   public void setPink(boolean isPink) {
      table.goPink(isPink);
   }

   /**
    * Removes the same wrapped callbacks added in the constructor; a panel left subscribed keeps
    * receiving list and state updates.
    */
   public void detachListeners() {
      getTradeState().removeModelListener(listCallback);
      getTradeState().removeStateListener(stateCallback);
   }

   private static jclient.ClientApplication getApp() {
      return ClientApplication.getInstance();
   }

   /**
    * Package-level access to the model balance config, used by ReloadActionListener and
    * ReloadRunnable.
    */
   static feature.models.checkbalance.ModelBalanceConfig getBalanceConfig() {
      return getConfig();
   }

   private static feature.models.checkbalance.ModelBalanceConfig getConfig() {
      return getApp().getConfiguration().getTraderSettings().getModelBalanceConfig();
   }

   static jfa.ui.AdvisorValidationConfig getAdvisorValidation() {
      return getAdvisorConfig();
   }

   private static jfa.ui.AdvisorValidationConfig getAdvisorConfig() {
      return getApp().getConfiguration().getTraderSettings().getAdvisorValidationConfig();
   }

   /**
    * The model is looked up through the application's factory on each call, so every caller gets
    * the factory's single CheckBalanceModel.
    */
   private static feature.models.checkbalance.CheckBalanceModel getTradeState() {
      return getApp().getFactories().getModelBalanceFactory().getState();
   }

   static jclient.ClientApplication getAppInstance() {
      return getApp();
   }
}
