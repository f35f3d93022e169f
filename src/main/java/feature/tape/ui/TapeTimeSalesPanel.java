/*
 * Builds and runs a Swing time-and-sales tape view: a main table whose rows come from the
 * navigation control's ticks, a side column with navigation hotkeys and search, and a filter strip
 * under the table for a date jump and a price filter. The constructor takes every collaborator
 * from the shared TapeContext, shapes the columns, builds the table, and registers listeners on
 * context events, navigation and the table. onTapeEvent and onNavigationChange then route each
 * change to the right step: reloading rows, restyling, swapping columns, moving the optional
 * bottom table, or showing and hiding filters. destroy removes what the constructor registered.
 * Package-level static accessors at the end expose private state to other code in the package.
 */
package feature.tape.ui;

import com.ib.chart.timesales.columns.ColumnConfigurer;
import com.ib.chart.timesales.columns.ColumnVisitor;
import com.ib.chart.timesales.columns.DateTimeColumn;
import com.ib.chart.timesales.columns.MarketTickColumn;
import com.ib.chart.timesales.gui.TimeZoneColumnVisitor;

import feature.group.GroupWindow;
import feature.tape.TapeContext;
import feature.tape.TapeDirection;
import feature.tape.TapeEvent;
import feature.tape.columns.NBBOPriceColumn;
import feature.tape.columns.TapeColumnVisitor;
import feature.tape.data.TapeTableModel;
import feature.tape.data.TapeTickData;
import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeFilterProvider;
import feature.tape.navigation.TapeNavigationControl;
import feature.tape.navigation.TapeNavigationEventHolder;
import feature.tape.search.PriceFilterPanel;
import feature.tape.search.SearchDialog;
import feature.tape.search.TapeSearch;

import solleza.data.TapeFilterActionType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;

import jclient.ErrorCodes;
import jclient.HandlerSource;
import jclient.Session;

import jhmds.settings.ColumnDescriptions;
import jhmds.settings.TimeSalesColors;
import jhmds.settings.TimeSalesConfig;

import jmarketrules.MarketRules;

import belvalio.AbstractContent;

import jtable.basic.ColumnList;
import jtable.basic.IColumn;
import jtable.basic.RowCollection;
import jtable.basic.RowList;
import jtable.basic.TableUtils;

import veldaren.plaf.JtsLFTableHeaderUI;
import veldaren.wintab.WintabEvent;
import veldaren.wintab.WintabListener;

import jutils.Logger;
import jutils.thread.DelayedTask;

import trader.common.ui.ContentAttacher;
import trader.qx.QuoteMatrixConfig;

import obtator.trader.common.FocusAware;

public class TapeTimeSalesPanel extends JPanel implements FocusAware {
   /**
    * Used by updatePreferredSize: the preferred table height is this many row heights, e.g. 14
    * rows of 16 px give 224 px plus the header height.
    */
   private static final int VISIBLE_ROWS = 14;
   /**
    * Lower bound for the speed that updateVisibleRows passes to navigation, so a table shorter
    * than one row still yields 1.
    */
   private static final int MIN_VISIBLE_ROWS = 1;
   private static final String ROW_HEIGHT_PROPERTY = "rowHeight";
   private static final long REFRESH_INTERVAL_MS = 60000;
   /**
    * Every collaborator (model, navigation, events, preferences, settings, content) is read from
    * this context and not cached elsewhere, so the panel always sees the context's current
    * objects.
    */
   private final TapeContext context;

   private TapeNavigationControl getNavigation() {
      return this.context.getNavigation();
   }

   private static Session getSettings() {
      return Session.getInstance();
   }

   /**
    * Rows shown by the main table; reloadRows fills it from the navigation's ticks and fires the
    * matching table events.
    */
   private final TapeTable tableModel;
   private final TimeSalesTable table;
   /**
    * Stays null until setBottomTable assigns it, so every use below checks for null first.
    */
   private TimeSalesTable bottomTable;
   /**
    * A second model over the same model, navigation and columns; dataListener gets its change
    * events, and destroy detaches and destroys it.
    */
   private final TapeTableModel dataModel;
   private final HotkeyEntry navigationBar;
   private final WintabListener tapeListener;
   private final NavigationCallback navigationListener;
   private DelayedTask refreshTimer;
   private final PropertyChangeListener rowHeightListener;
   private final JPanel sidePanel;
   private final TapeSearch searchPanel;
   private ComponentListener resizeListener;
   private final JPanel tableContainer;
   private final DateFormat timeFormat;
   private TapeStatusLabel handler;
   private final Runnable repaintTask;
   private JPanel tableHolder;
   private TableModelListener dataListener;
   private JPanel filterArea;
   private TapeSizePanel dateJumpPanel;
   private PriceFilterPanel priceFilterPanel;
   private JComponent dateJumpHolder;
   private JComponent priceFilterHolder;
   /**
    * Starts false, so the first CONTRACT event calls updateFilters with keepState true; it is then
    * set true, so each later contract change resets the filter controls.
    */
   private boolean sortReversed;
   private boolean ready;

   public TapeTimeSalesPanel(TapeContext context) {
      super();
      this.tapeListener = new WintabEventListener(this);
      this.navigationListener = new TapeNavigationForwarder(this);
      // Runs TapeRefreshTask after a 500 ms delay; destroy stops it.
      this.refreshTimer = DelayedTask.create(500, new TapeRefreshTask(this));
      this.rowHeightListener = new TapeChangeListener(this);
      this.resizeListener = new TableResizeListener(this);
      // Its time zone follows the model's zone through updateTimeZone.
      this.timeFormat = new SimpleDateFormat("HH:mm");
      this.repaintTask = new TapeUpdateTask(this);
      this.tableHolder = new JPanel(new BorderLayout());
      this.dataListener = new TableChangeHandler(this);
      this.filterArea = new TapeHeaderSpacer(this);
      this.context = context;
      ColumnList columns = context.getModel().getColumnSet().getColumnStore();

      // Sets the direction flag on the DATE_TIME column (matched by identity) before the table
      // model and table are built over these columns, so the first render shows the current
      // direction.
      for (Iterator iterator = columns.iterator(); iterator.hasNext(); ) {
         IColumn column = (IColumn) iterator.next();
         if (column instanceof DateTimeColumn) {
            DateTimeColumn dateTimeColumn = (DateTimeColumn) column;
            if (dateTimeColumn.getDescription() == ColumnDescriptions.DATE_TIME) {
               dateTimeColumn.setTopToBottom(this.getNavigation().getDirection() == TapeDirection.TOP_TO_BOTTOM);
            }
         }
      }

      this.tableModel = new TapeTable(context.getModel(), context.getNavigation(), columns);
      this.table = new TimeSalesTable(this.tableModel, columns.getColumnModel(), this.context.getPreferences());
      // Needs tableModel already assigned, and runs before dataModel exists, so it touches only
      // the table model.
      this.reloadRows();
      this.dataModel = new TapeTableModel(this.context.getModel(), this.context.getNavigation(), columns);
      this.dataModel.addTableModelListener(this.dataListener);
      this.tableContainer = new JPanel(new BorderLayout());
      this.tableContainer.setOpaque(false);
      this.tableHolder.setOpaque(false);
      this.tableHolder.add(this.table, "Center");
      this.tableContainer.add(this.tableHolder, "Center");
      // The table sits in a plain panel, not a scroll pane, so its header is placed above it
      // explicitly.
      this.tableContainer.add(this.table.getTableHeader(), "North");
      this.setOpaque(false);
      this.navigationBar = new HotkeyEntry(this.context.getNavigation());
      this.searchPanel = new TapeSearch(this.context.getPreferences());
      this.setLayout(new BorderLayout());
      this.add(this.tableContainer, "Center");
      this.sidePanel = new JPanel(new BorderLayout());
      this.sidePanel.setOpaque(false);
      this.sidePanel.add(this.navigationBar, "Center");
      this.searchPanel.setBorder(BorderFactory.createEmptyBorder(3, 0, 1, 0));
      this.sidePanel.add(this.searchPanel, "South");
      // The top inset equals the header height so the side controls line up with the first row;
      // applyFont recomputes it when the font changes.
      this.sidePanel.setBorder(BorderFactory.createEmptyBorder(this.table.getTableHeader().getPreferredSize().height, 5, 0, 0));
      this.add(this.sidePanel, "East");
      this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 2));
      this.applySettings();
      this.table.addComponentListener(this.resizeListener);
      this.table.addMouseListener(new TapePopupListener(context.getContextMenu()));
      this.applyMarketRules(this.context.getModel().getContract(), this.context.getModel().getMarketRules());
      // A new table has zero height before layout, so this call returns without changing the speed
      // until the table is sized.
      this.updateVisibleRows();
      // These three registrations are undone in destroy; a panel that is never destroyed stays
      // reachable from the context's event and navigation lists.
      this.context.getEvents().addListener(this.tapeListener);
      this.context.getNavigation().addListener(this.navigationListener);
      this.table.addPropertyChangeListener("rowHeight", this.rowHeightListener);
      this.filterArea.setLayout(new BoxLayout(this.filterArea, BoxLayout.PAGE_AXIS));
      this.tableContainer.add(this.filterArea, "South");
      // Filter controls exist only when the navigation also implements TapeFilterProvider; at
      // construction any state already in them is kept.
      if (this.context.getNavigation() instanceof TapeFilterProvider) {
         this.updateFilters((TapeFilterProvider) this.context.getNavigation(), true);
      }
   }

   /**
    * Styles the main table and, if present, the bottom table, then recolors and re-zones the
    * columns; both later steps refresh the main table.
    */
   private void applySettings() {
      this.styleTable(this.table);
      TimeSalesConfig.configure(this.table);
      if (this.bottomTable != null) {
         this.styleTable(this.bottomTable);
         TimeSalesConfig.configure(this.bottomTable);
      }

      this.updateColumnColors();
      this.updateTimeZone();
   }

   /**
    * Selection colors equal the normal colors, so a selected row looks the same as an unselected
    * one.
    */
   private void styleTable(JTable table) {
      Font font = QuoteMatrixConfig.adjustFont(getSettings().getFont());
      table.setFont(font);
      table.getTableHeader().setFont(font);
      table.getTableHeader().putClientProperty(JtsLFTableHeaderUI.FONT_KEY, font);
      TimeSalesColors colors = this.context.getSettings().getColors();
      table.setBackground(colors.getBackground());
      table.setForeground(colors.getForeground());
      table.setSelectionBackground(colors.getBackground());
      table.setSelectionForeground(colors.getForeground());
   }

   private void updateColumnColors() {
      this.replaceColumns(new ColumnColorizer(this));
   }

   /**
    * Applies the visitor to the whole column set, then refreshes the table and fires a full data
    * change so every cell renders with the new column setup.
    */
   private void replaceColumns(ColumnVisitor visitor) {
      this.context.getModel().getColumnSet().apply(visitor);
      TableUtils.refresh(this.table, false);
      this.tableModel.fireTableDataChanged();
   }

   /**
    * With an empty contract nothing is applied; the same rule holds in applyMarketRules.
    */
   private void applyColumnSettings(ErrorCodes contract, Map settings) {
      if (!ErrorCodes.isEmpty(contract)) {
         this.replaceColumns(new TapeColumnVisitor(contract, settings));
      }
   }

   private void applyMarketRules(ErrorCodes contract, MarketRules marketRules) {
      if (!ErrorCodes.isEmpty(contract)) {
         this.replaceColumns(new ColumnConfigurer(contract, marketRules));
      }
   }

   /**
    * Only TapeEvent instances are handled; any other event is ignored.
    */
   private void onTapeEvent(WintabEvent event) {
      if (!(event instanceof TapeEvent)) {
         return;
      }

      TapeEvent tapeEvent = event;
      switch (tapeEvent.getType()) {
      case CONTRACT:
         // Clears renderer width state and NBBO values left from the previous contract before
         // market rules for the new contract reconfigure the columns.
         this.destroyColumns();
         this.applyMarketRules(this.context.getModel().getContract(), this.context.getModel().getMarketRules());
         Logger.invokeLater(this.repaintTask);
         if (this.context.getNavigation() instanceof TapeFilterProvider) {
            TapeFilterProvider filterProvider = (TapeFilterProvider) this.context.getNavigation();
            // keepState is true only on the first contract change (sortReversed still false);
            // later changes reset the filter controls.
            this.updateFilters(filterProvider, !this.sortReversed);
         }

         this.table.getTableHeader().repaint();
         this.sortReversed = true;
         return;
      case CONFIGURATION:
         // The column model is swapped before applySettings so styling and colors reach the new
         // columns.
         this.updateColumns();
         this.applySettings();
         return;
      case TIME_ZONE:
         this.updateTimeZone();
         return;
      case DATA_UPDATED:
         Logger.invokeLater(this.repaintTask);
         return;
      case CONTENT_CHANGED:
         // getAncestorOfClass returns null when the panel is not inside a GroupWindow, and that
         // null is passed on as the window.
         this.attachContent(this.context.getContent(), (GroupWindow) SwingUtilities.getAncestorOfClass(GroupWindow.class, this));
         return;
      default:
      }
   }

   /**
    * Handles navigation changes: a new interval reloads rows, a direction change refreshes the
    * date-time header and moves the bottom table, a filter change opens the search dialog or
    * updates the filter strip, and a settings change reapplies column settings.
    */
   public void onNavigationChange(TapeNavigationEventHolder event) {
      switch (event.getEventType()) {
      case TAPE_INTERVAL:
         this.reloadRows();
         return;
      case DIRECTION:
         this.updateDateTimeColumn();
         this.updateBottomTable();
         return;
      case FILTER_STATE:
         if (!(this.context.getNavigation() instanceof TapeFilterProvider)) {
            return;
         }

         TapeFilterProvider filterProvider = (TapeFilterProvider) this.context.getNavigation();
         if (filterProvider.getActions().contains(TapeFilterActionType.SET_BLOCK_SIZE)) {
            // When the provider offers block size, a SearchDialog owned by the enclosing frame is
            // shown instead of updating the strip; that owner is null if no JFrame encloses the
            // panel.
            new SearchDialog((JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, this), filterProvider).setVisible(true);
         } else {
            this.updateFilters(filterProvider, false);
         }

         return;
      case SETTINGS_CHANGED:
         this.applyColumnSettings(this.context.getModel().getContract(), this.getNavigation().getSettings());
         return;
      default:
      }
   }

   /**
    * Rebuilds the main rows from the navigation's ticks for the current contract. TOP_TO_BOTTOM
    * stores the ticks reversed (newest first); BOTTOM_TO_TOP stores them in order. A fast path
    * shifts the rows by one when the tick window advanced by exactly one; otherwise the rows are
    * rebuilt, and with no ticks the table is emptied.
    */
   private void reloadRows() {
      ErrorCodes contract = this.context.getModel().getContract();
      List ticks = null;
      if (!ErrorCodes.isEmpty(contract)) {
         ticks = this.getNavigation().getTicksFor((jclient.ClientRecord) contract);
      }

      // A missing contract or null tick list counts as zero ticks and ends in the emptying branch
      // below.
      int count = ticks == null ? 0 : ticks.size();
      if (count > 0) {
         RowCollection rows = this.tableModel.getRows();
         TapeDirection direction = this.getNavigation().getDirection();
         if (rows instanceof List) {
            List rowList = rows;
            // When the ticks moved on by exactly one, shift the rows instead of reloading them all.
            if (count > 1 && count == rowList.size()) {
               // Only the two end points are compared. Example with 3 rows: old ticks 10,11,12 are
               // rows 12,11,10; new ticks 11,12,13 match because ticks[0]=11 equals row 1 and
               // ticks[1]=12 equals row 0, so row 10 is dropped and 13 is inserted on top, giving
               // 13,12,11.
               if (direction == TapeDirection.TOP_TO_BOTTOM
                     && ((TapeTickData) ticks.get(0)).getSequence() == ((TapeTickData) rowList.get(count - 2)).getSequence()
                     && ((TapeTickData) ticks.get(count - 2)).getSequence() == ((TapeTickData) rowList.get(0)).getSequence()) {
                  rowList.remove(count - 1);
                  rowList.add(0, ticks.get(count - 1));
                  // Every row index moved but the count did not, so an update over all rows is
                  // fired instead of insert and delete events.
                  this.tableModel.fireTableRowsUpdated(0, count - 1);
                  return;
               }

               // In this direction rows mirror the ticks: old rows 10,11,12 and new ticks 11,12,13
               // match when ticks[0] equals row 1 and ticks[1] equals the last row, so row 0 is
               // dropped and 13 is appended.
               if (direction == TapeDirection.BOTTOM_TO_TOP
                     && ((TapeTickData) ticks.get(0)).getSequence() == ((TapeTickData) rowList.get(1)).getSequence()
                     && ((TapeTickData) ticks.get(count - 2)).getSequence() == ((TapeTickData) rowList.get(count - 1)).getSequence()) {
                  rowList.remove(0);
                  rowList.add(ticks.get(count - 1));
                  this.tableModel.fireTableRowsUpdated(0, count - 1);
                  return;
               }
            }

            // Full rebuild into a fresh list; an unknown direction leaves that list empty and only
            // logs a warning.
            this.tableModel.clearRows();
            RowList newRows = new RowList(ticks.size());
            if (direction == TapeDirection.TOP_TO_BOTTOM) {
               for (int i = ticks.size() - 1; i >= 0; --i) {
                  newRows.add(ticks.get(i));
               }
            } else if (direction == TapeDirection.BOTTOM_TO_TOP) {
               newRows.addAll(ticks);
            } else {
               Logger.warn("Unexpected direction:" + direction);
            }

            this.tableModel.setRows(newRows);
            this.tableModel.fireTableDataChanged();
            return;
         }

         // A row collection that is not a List is logged and then falls through to the emptying
         // step below.
         Logger.warn("Unexpected rows collection:" + rows);
      }

      // The old row count is captured before clearing so the delete event covers the rows that
      // were shown.
      int rowCount = this.tableModel.getRowCount();
      this.tableModel.clearRows();
      this.tableModel.fireTableRowsDeleted(0, rowCount);
   }

   /**
    * Pushes the current column store to both models and the main table; the bottom table takes the
    * main table's column model so both stay aligned.
    */
   private void updateColumns() {
      ColumnList columns = this.context.getModel().getColumnSet().getColumnStore();
      this.tableModel.setColumns(columns);
      this.table.setColumnModel(columns.getColumnModel());
      this.dataModel.setColumns(columns);
      if (this.bottomTable == null) {
         return;
      }

      this.bottomTable.setColumnModel(this.table.getColumnModel());
   }

   /**
    * Clears the shared max-width renderer state for these columns and resets each NBBO price
    * column; runs on contract change and on destroy.
    */
   private void destroyColumns() {
      ColumnList columns = this.context.getModel().getColumnSet().getColumnStore();
      MarketTickColumn.maxWidthRenderer.destroyColumns(columns);
      Iterator iterator = columns.iterator();

      while (iterator.hasNext()) {
         IColumn column = (IColumn) iterator.next();
         if (column instanceof NBBOPriceColumn) {
            ((NBBOPriceColumn) column).reset();
         }
      }
   }

   /**
    * A null zone leaves the format and columns as they are. The update event fires only when there
    * are rows to repaint.
    */
   private void updateTimeZone() {
      TimeZone timeZone = this.context.getModel().getTimeZone();
      if (timeZone == null) {
         return;
      }

      this.timeFormat.setTimeZone(timeZone);
      this.context.getModel().getColumnSet().apply(new TimeZoneColumnVisitor(this.context.getModel().getTimeZone()));
      TableUtils.refresh(this.table, false);
      if (this.tableModel.getRowCount() <= 0) {
         return;
      }

      this.tableModel.fireTableRowsUpdated(0, this.tableModel.getRowCount());
   }

   /**
    * The header font is also stored as a client property for the look-and-feel header UI; the side
    * border is recomputed because the header height depends on the font. Only the bottom table's
    * body font is changed here.
    */
   public void applyFont(Font font) {
      Font adjustedFont = QuoteMatrixConfig.adjustFont(font);
      this.table.setFont(adjustedFont);
      this.table.getTableHeader().setFont(adjustedFont);
      this.table.getTableHeader().putClientProperty(JtsLFTableHeaderUI.FONT_KEY, adjustedFont);
      if (this.bottomTable != null) {
         this.bottomTable.setFont(adjustedFont);
      }

      if (this.dateJumpPanel != null) {
         this.dateJumpPanel.setFont(adjustedFont);
      }

      if (this.priceFilterPanel != null) {
         this.priceFilterPanel.setFont(adjustedFont);
      }

      this.setFont(adjustedFont);
      this.sidePanel.setBorder(BorderFactory.createEmptyBorder(this.table.getTableHeader().getPreferredSize().height, 5, 0, 0));
   }

   /**
    * Refreshes the date-time column's header after a direction change; with no such column nothing
    * happens.
    */
   private void updateDateTimeColumn() {
      DateTimeColumn column = this.tableModel.getDateTimeColumn();
      if (column == null) {
         return;
      }

      column.refreshHeader();
      this.table.getTableHeader().repaint();
   }

   /**
    * Reverses the constructor: stops the timer, detaches and destroys the data model, the bottom
    * table, column state, navigation bar, table listeners and context listeners, then the table
    * and, if built, the price filter.
    */
   public void destroy() {
      this.refreshTimer.destroy();
      this.dataModel.removeTableModelListener(this.dataListener);
      this.dataModel.destroy();
      if (this.bottomTable != null) {
         this.bottomTable.destroy();
      }

      this.destroyColumns();
      this.handler = null;
      this.navigationBar.destroy();
      this.table.removeComponentListener(this.resizeListener);
      this.table.removePropertyChangeListener("rowHeight", this.rowHeightListener);
      this.context.getNavigation().removeListener(this.navigationListener);
      this.context.getEvents().removeListener(this.tapeListener);
      this.table.destroy();
      if (this.priceFilterPanel == null) {
         return;
      }

      this.priceFilterPanel.destroy();
   }

   /**
    * Width is 68 px per column; e.g. 5 columns, 16 px rows and a 20 px header give 340 by 244.
    */
   public void updatePreferredSize() {
      int height = VISIBLE_ROWS * this.table.getRowHeight();
      int width = 68 * this.table.getColumnCount();
      this.tableContainer.setPreferredSize(new Dimension(width, height + this.table.getTableHeader().getPreferredSize().height));
   }

   public void onLayoutChanged() {
   }

   /**
    * Sets the navigation speed to the number of whole rows that fit; e.g. height 230 with 16 px
    * rows gives 14, and height 10 gives 0, raised to 1.
    */
   private void updateVisibleRows() {
      int height = this.table.getSize().height;
      int rowHeight = this.table.getRowHeight();
      if (height <= 0) {
         return;
      }

      int rows = height / rowHeight;
      int visibleRows = Math.max(Math.round((float) rows), MIN_VISIBLE_ROWS);
      this.getNavigation().setSpeed(visibleRows);
   }

   /**
    * While the subscription is active the bottom table is taken out; otherwise it goes above the
    * main table for TOP_TO_BOTTOM and below it for the other direction, disabled and restyled.
    */
   private void updateBottomTable() {
      if (this.bottomTable == null) {
         return;
      }

      if (this.context.getModel().getSubscription().isActive()) {
         this.tableHolder.remove(this.bottomTable);
         this.tableContainer.revalidate();
         return;
      }

      if (this.context.getNavigation().getDirection() == TapeDirection.TOP_TO_BOTTOM) {
         this.tableHolder.add(this.bottomTable, "North");
      } else {
         this.tableHolder.add(this.bottomTable, "South");
      }

      this.bottomTable.setEnabled(false);
      this.styleTable(this.bottomTable);
      TimeSalesConfig.configure(this.bottomTable);
      this.tableContainer.revalidate();
   }

   /**
    * Stores the new label so getHandler returns it until destroy clears it.
    */
   private TapeStatusLabel createHandler(HandlerSource source) {
      this.handler = new TapeStatusLabel(this, source);
      return this.handler;
   }

   /**
    * A new TapeTableListener is built on each call.
    */
   private void attachContent(AbstractContent content, GroupWindow window) {
      TapeTableListener listener = new TapeTableListener(this);
      ContentAttacher.attach(content, this.table, window, listener, ContentAttacher.DEFAULT_MODE, true);
   }

   /**
    * Each of the two controls is shown or hidden on its own, based on the provider's current
    * action set.
    */
   private void updateFilters(TapeFilterProvider filterProvider, boolean keepState) {
      if (filterProvider.getActions().contains(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME)) {
         this.showDateJump(keepState);
      } else {
         this.hideDateJump();
      }

      if (filterProvider.getActions().contains(TapeFilterActionType.FILTER_BY_PRICE)) {
         this.showPriceFilter(keepState);
         return;
      }

      this.hidePriceFilter();
   }

   /**
    * Built once and reused; the holder is kept at index 0 of the filter strip so it sits above the
    * price filter, and is only re-added when it is not already first.
    */
   private void showDateJump(boolean keepState) {
      if (this.dateJumpPanel == null) {
         this.dateJumpPanel = new TapeSizePanel(this.context.getNavigation());
         this.dateJumpPanel.setFont(this.getFont());
         this.dateJumpHolder = new JPanel(new BorderLayout());
         this.dateJumpHolder.setOpaque(false);
         this.dateJumpHolder.add(this.dateJumpPanel, "East");
      }

      if (this.filterArea.getComponentCount() != 0) {
         Component first = this.filterArea.getComponent(0);
         if (first != this.dateJumpHolder) {
            this.filterArea.add(this.dateJumpHolder, 0);
            this.validate();
         }
      } else {
         this.filterArea.add(this.dateJumpHolder, 0);
         this.validate();
      }

      if (!keepState) {
         this.dateJumpPanel.resetState();
      }
   }

   /**
    * Does nothing if the control was never built; removing a holder that is not in the strip has
    * no effect in Swing.
    */
   private void hideDateJump() {
      if (this.dateJumpPanel == null) {
         return;
      }

      this.filterArea.remove(this.dateJumpHolder);
      this.validate();
   }

   /**
    * Built once and reused; Swing's add first takes the holder out of its current parent, so
    * repeated calls move it to the end without duplicating it.
    */
   private void showPriceFilter(boolean keepState) {
      if (this.priceFilterPanel == null) {
         this.priceFilterPanel = new PriceFilterPanel(this.context.getModel(), this.context.getNavigation());
         this.priceFilterPanel.setFont(this.getFont());
         this.priceFilterHolder = new JPanel(new BorderLayout());
         this.priceFilterHolder.setOpaque(false);
         this.priceFilterHolder.add(this.priceFilterPanel, "East");
      }

      this.filterArea.add(this.priceFilterHolder);
      this.validate();
      if (keepState) {
         return;
      }

      this.priceFilterPanel.resetState();
   }

   /**
    * Does nothing if the control was never built.
    */
   private void hidePriceFilter() {
      if (this.priceFilterPanel == null) {
         return;
      }

      this.filterArea.remove(this.priceFilterHolder);
      this.validate();
   }

   /**
    * These static methods let other code in the package, holding a panel reference, call private
    * methods and read private fields; they add no logic of their own.
    */
   static void dispatchEvent(TapeTimeSalesPanel panel, WintabEvent event) {
      panel.onTapeEvent(event);
   }

   static void updateRowsOf(TapeTimeSalesPanel panel) {
      panel.updateVisibleRows();
   }

   static DelayedTask getRefreshTimer(TapeTimeSalesPanel panel) {
      return panel.refreshTimer;
   }

   static TapeStatusLabel getHandler(TapeTimeSalesPanel panel) {
      return panel.handler;
   }

   static TapeTableModel getDataModel(TapeTimeSalesPanel panel) {
      return panel.dataModel;
   }

   static TimeSalesTable getBottomTable(TapeTimeSalesPanel panel) {
      return panel.bottomTable;
   }

   /**
    * Only assigns the field; updateBottomTable (reached through refreshHeader) puts it into the
    * layout.
    */
   static TimeSalesTable setBottomTable(TapeTimeSalesPanel panel, TimeSalesTable table) {
      panel.bottomTable = table;
      return table;
   }

   static TimeSalesTable getTable(TapeTimeSalesPanel panel) {
      return panel.table;
   }

   static TapeContext getContext(TapeTimeSalesPanel panel) {
      return panel.context;
   }

   /**
    * Despite its name, this runs updateBottomTable, which places or removes the bottom table.
    */
   static void refreshHeader(TapeTimeSalesPanel panel) {
      panel.updateBottomTable();
   }

   static JPanel getTableHolder(TapeTimeSalesPanel panel) {
      return panel.tableHolder;
   }

   static JPanel getTableContainer(TapeTimeSalesPanel panel) {
      return panel.tableContainer;
   }

   static TapeStatusLabel createHandlerFor(TapeTimeSalesPanel panel, HandlerSource source) {
      return panel.createHandler(source);
   }

   static boolean isReady(TapeTimeSalesPanel panel) {
      return panel.ready;
   }

   static TapeTable getTableModel(TapeTimeSalesPanel panel) {
      return panel.tableModel;
   }

}
