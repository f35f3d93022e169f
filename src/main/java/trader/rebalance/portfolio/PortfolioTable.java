/*
 * Swing table that shows rebalance portfolio rows from a RebalanceTable model. It listens to the
 * model's rows, subscribing market-data overlines as rows are added and unsubscribing them as rows
 * are removed. Access-level changes are queued as OverlineRefreshTask runs, which call
 * processOverlineChange to switch the market-data overline on or off. A settings listener
 * refreshes all data when settings change. destroy undoes the settings, sort-support and
 * row-listener registrations made in the constructor.
 */
package trader.rebalance.portfolio;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.plaf.UIResource;

import feature.mdbuttons.MarketDataOverlines;
import feature.mdbuttons.OverlineTable;

import jccp.MarketDataType;

import jclient.DataRecord;
import jclient.ErrorCodes;
import jclient.MarketDataRecord;
import jclient.MarketDataRow;
import jclient.OrderRow;
import jclient.record.IAccessLevelListener$Action;
import jclient.record.KeepAlivePreference;

import jcolumn.sort.ColumnSorterFactory;
import jcolumn.sort.SortSupportFactory;

import pelbetec.HotkeySelections;
import pelbetec.selection.Context;
import pelbetec.selection.RecentAction;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionWindows;

import belvalio.WindowGroup;
import belvalio.event.SettingsListener;

import jtable.basic.RowListener;
import jtable.basic.RowOwner;
import jtable.jtsrow.TableRow;
import jtable.overline.OverlineDataType;
import jtable.overline.OverlineModel;

import veldaren.TableStyles;

import jutils.Logger;

import trader.common.data.table.DataTable;
import trader.common.data.table.SelectionAware;
import trader.common.data.table.TableContext;
import trader.common.tag.Tags;
import trader.rebalance.RebalanceOwner;

import obtator.trader.common.SortSupport;

public class PortfolioTable extends DataTable implements SelectionAware, ColumnSorterFactory,
		OverlineTable, RowListener {

	private static final String PORTFOLIO_TABLE_TITLE = "Portfolio Table";

	private final SortSupport m_sortSupport;
	
	//Listener that respond to settings changed event
	SettingsListener m_settingsListener = new TableSettingsListener(this);

	/**
	 * The model is always a RebalanceTable; every model access in this class goes through this
	 * cast.
	 */
	public RebalanceTable model() {
		return (RebalanceTable) getModel();
	}

	public boolean keepAliveAllowed() {
		return true;
	}

	public PortfolioTable(RebalanceOwner owner, RebalanceTable model, TableContext context) {
		super(owner.getControl(), context.getTableName(), PORTFOLIO_TABLE_TITLE, model, context, TableStyles.DEFAULT);

		addColumnConfigurePopup(owner.getSettings().getColumnSettings(Tags.PORTFOLIO.key()), Context.REBALANCE);

		// The configured columns are kept when the model fires structure changes, instead of being
		// rebuilt from the model.
		setAutoCreateColumnsFromModel(false);

		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		// Prevent users from changing the order of columns manually.
		getTableHeader().setReorderingAllowed(false);

		m_sortSupport = SortSupportFactory.create(this);

		// Registering here drives onRowAdded and onRowRemoved, and through them the overline
		// subscriptions.
		model().addRowListener((RowListener) this);

		control().getSettings().getEvents().addListener(m_settingsListener);
	}

	/**
	 * Applies the scroll pane's border and upper trailing corner from the look-and-feel without
	 * installing a column header, so a subclass can supply its own header.
	 */
	protected void configureEnclosingScrollPaneUI() {

		Container parent = getParent();

		// Find the enclosing JScrollPane, if any.
		if (parent instanceof JViewport) {
			parent = parent.getParent();

			if (parent instanceof JScrollPane) {
				JScrollPane scrollPane = (JScrollPane) parent;
				// Make certain we are the viewPort's view and not, for
				// example, the rowHeaderView of the scrollPane - this
				// only works if JScrollPane installed the view with
				// a JViewport.setView() call.
				JViewport viewport = scrollPane.getViewport();

				if (viewport != null) {
					Component view = viewport.getView();

					if (view == PortfolioTable.this) {
						Border scrollPaneBorder = scrollPane.getBorder();

						// A border set by the application is kept; only a missing or look-and-feel
						// border is replaced.
						if (scrollPaneBorder == null || scrollPaneBorder instanceof UIResource) {
							scrollPaneBorder = UIManager.getBorder("Table.scrollPaneBorder");

							if (scrollPaneBorder != null) {
								scrollPane.setBorder(scrollPaneBorder);
							}
						}

						// Set the trailing corner if appropriate.
						Component c = scrollPane.getCorner(ScrollPaneConstants.UPPER_TRAILING_CORNER);
						
						// An existing application corner is left alone; a missing or look-and-feel
						// corner is rebuilt.
						if (c == null || c instanceof UIResource) {
							c = null;
							Object cornerComponent = UIManager.get("Table.scrollPaneCornerComponent");
							if (cornerComponent instanceof Class) {
								try {
									// The corner is created reflectively from the class the
									// look-and-feel registers; if that fails, the corner becomes
									// null.
									c = (Component) ((Class) cornerComponent).newInstance();
								} catch (Exception e) {
									c = null;
								}
							}
							scrollPane.setCorner( ScrollPaneConstants.UPPER_TRAILING_CORNER, c);
						}
					}
				}
			}
		}
	}

	public int setSelected(PortfolioEntry entry) {
		// Returns the matching row index, or -1 with the selection unchanged when the entry is not
		// found.
		int row = model().findRow(new PortfolioRowMatcher(entry));
		if (row != -1) {
			getSelectionModel().setSelectionInterval(row, row);
		}
		return row;
	}

	@Override
	public Selection[] getSelections(RecentAction recentAction) {
		final Window window = SelectionWindows.windowOf(this);
		final WindowGroup windowGroup = SelectionWindows.groupOf(window);

		// Selections are built from the selected data rows together with the window holding this
		// table and that window's group.
		return HotkeySelections.create(getSelectedDataRows(), windowGroup,
				window, recentAction);
	}

	@Override
	public void destroy() {
		// The settings listener is removed before the base class tears down, while control() is
		// still used here.
		control().getSettings().getEvents().removeListener(m_settingsListener);
		
		super.destroy();

		m_sortSupport.destroy();

		model().removeRowListener(this);

	}

	public void addLine() {
		// The model returns the index of the new row, or -1 when no line was added, in which case
		// the selection is not changed.
		int row = model().addLine(getSelectedDataRow());
		if (row == -1) {
			return;
		}
		getSelectionModel().setSelectionInterval(row, row);
		simulateUserClickOnUnderlying(row);
	}

	public void deleteLine() {
		model().deleteLine(getSelectedDataRow());
	}

	public void sort() {
		// Selected rows are captured as row objects because sorting changes their view indices;
		// they are restored by identity afterwards.
		final OrderRow[] selectedRows = getSelectedDataRows();
		model().getSortedRows().sort();
		model().fireTableRowsUpdated(0, model().getRowCount());
		setSelectedDataRows(selectedRows);
	}

	@Override
	public OverlineModel createOverlineModel(OverlineDataType type) {
		// Overlines use top-of-book market data and accept cached values.
		return MarketDataOverlines.createModel(type,
				MarketDataType.TOP, KeepAlivePreference.CACHE_IS_OK, false);
	}

	public void onAccessLevelChanged(DataRecord row, IAccessLevelListener$Action newAccessLevel) {
		// Only market-data records can change overline state; other records are ignored.
		if (row instanceof MarketDataRecord) {
			Logger.invokeLater(new OverlineRefreshTask(this, row));
		}
	}

	@Override
	public void processOverlineChange(TableRow row) {
		MarketDataRow marketDataRow = (MarketDataRow) row;

		// This is the current overline state, used below so the overline is switched only when it
		// needs to change.
		boolean originalMarketDataState = isOverlineEnabled(row, OverlineDataType.MARKET_DATA);

		boolean overlineReceived = marketDataRow.isOverlineReceived();

		// True only when the row's error codes, their market-data record and that record's active
		// flag are all present and set.
		boolean successfullyLogged = marketDataRow.getErrorCodes() != null
				&& marketDataRow.getErrorCodes().getMarketDataRecord() != null
				&& marketDataRow.getErrorCodes().getMarketDataRecord().isActive();

		boolean errorLogged = !ErrorCodes.isEmpty(marketDataRow.getErrorCodes())
				&& MarketDataOverlines.isAvailable(marketDataRow.getErrorCodes().getMarketDataRecord());

		// Before an overline arrives the record state decides; afterwards the availability check does.
		boolean showOverline = overlineReceived ? errorLogged : successfullyLogged;

		// For example, no overline yet, an active record and the overline off: the overline is
		// switched on and nothing else is checked.
		if (showOverline && !originalMarketDataState) {
			setOverlineEnabled(row, OverlineDataType.MARKET_DATA,
					true);

			return;
		}

		// The overline is switched off only after an overline has been received and availability
		// fails, so it is never switched off before the first one arrives.
		if (overlineReceived && originalMarketDataState && !errorLogged) {
			setOverlineEnabled(row, OverlineDataType.MARKET_DATA,
					false);
		}
	}

	public void onRowRemoved(MarketDataRow row) {
		// Each row subscribed in onRowAdded is unsubscribed here when it leaves the model.
		MarketDataOverlines.unsubscribe(row, (RowOwner) this);
	}

	public void onRowAdded(MarketDataRow row) {
		MarketDataOverlines.subscribe(row, this);
	}

	@Override
	public void columnMarginChanged(ChangeEvent e) {
		super.columnMarginChanged( e);

		RebalanceTable model = model();
		// Without a model there are no rows to refresh.
		if (model == null) {
			return;
		}
		model = model();
		// Every row is refreshed after the column margins change.
		model.refreshRows(0, getRowCount() - 1);
	}

	public void onAccessLevelChanged(Object row, IAccessLevelListener$Action newAccessLevel) {
		// These Object overloads cast to the typed handlers; an argument of another type causes a
		// ClassCastException.
		onAccessLevelChanged((DataRecord) row, newAccessLevel);
	}

	public void onRowAdded(Object row) {
		onRowAdded((MarketDataRow) row);
	}

	public void onRowRemoved(Object row) {
		onRowRemoved((MarketDataRow) row);
	}
}
