/*
 * Supplies the tape table's single fixed top row: a live market row for the active contract, a
 * paused-state message row, or a row warning that another contract is shown. Controller events and
 * tape-interval navigation events both lead into refreshRows, which decides which of these rows to
 * hold. While a market row exists, the contract's record feed is subscribed through
 * recordListener, whose updates go through a debouncer that redraws row 0. A quote listener is
 * also attached unless the quote-condition column is shown. destroy removes the listeners that the
 * constructor registered.
 */
package feature.tape.data;

import com.ib.chart.timesales.Tick2;
import com.ib.chart.timesales.TimeSalesMarketRow;
import com.ib.chart.timesales.columns.DateTimeColumn;
import com.ib.chart.timesales.gui.FilterNode;

import feature.tape.TapeEvent;
import feature.tape.TimeSalesController;
import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationControl;
import feature.tape.navigation.TapeNavigationEventHolder;

import torlerel.GenericTicks;

import java.awt.event.MouseEvent;

import javax.swing.table.TableCellRenderer;

import jclient.ErrorCodes;
import jclient.TorleRelListener;
import jclient.RecordElement;
import jclient.record.AbstractRecordView;
import jclient.record.RecordSource;

import jhmds.settings.ColumnDescription;
import jhmds.settings.ColumnDescriptions;

import ji18n.Language;

import jtable.basic.ColumnList;
import jtable.basic.ColumnStore;
import jtable.basic.TableCellModel;

import veldaren.wintab.WintabCapabilities;
import veldaren.wintab.WintabCapabilitiesListener;

import jutils.ColorUtils;
import jutils.Logger;
import jutils.MarketCalendar;
import jutils.thread.Debouncer;

import trader.common.tag.DateTimeTags;

import obtator.jutils.DebugFlags;

public class TapeTableModel extends TableCellModel {
	/**
	 * Quote columns that justify showing the live market row. refreshRows looks each one up by its
	 * localized name and needs only one of them to be present.
	 */
	private static final ColumnDescription[] visibleColumns = new ColumnDescription[] {
		ColumnDescriptions.BID,
		ColumnDescriptions.BID_SIZE,
		ColumnDescriptions.ASK,
		ColumnDescriptions.ASK_SIZE,
		ColumnDescriptions.MID,
		ColumnDescriptions.SPREAD
	};

	private final TimeSalesController source;
	private final TapeNavigationControl navigator;

	/**
	 * The live market row, or null while the header message, the footer message or no row is
	 * shown. clearRows resets it to null.
	 */
	private TimeSalesMarketRow currentRow;

	/**
	 * Marker rows told apart by identity in getCellRenderer: headerRow carries the paused message
	 * and footerRow the other-contract warning.
	 */
	private final Tick2 headerRow = new Tick2(0L, 0L);
	private final Tick2 footerRow = new Tick2(0L, 0L);

	/**
	 * Time seen by the previous refreshRows call. It is used to skip forced refreshes while the
	 * tape stays at time zero.
	 */
	private long lastTime = 0L;

	private final RecordSource recordListener = new AbstractRecordView() {
		@Override
		public boolean keepAliveAllowed() {
			return true;
		}

		// Record updates are not read here; each one only triggers the throttle, so a burst of
		// updates collapses into one redraw.
		public void bind(RecordElement record) {
			refreshThrottle.trigger();
		}
	};

	private final TorleRelListener quoteListener = new TorleRelListener() {
	};

	/**
	 * Runs when the debouncer fires: it tells the market row that its quote changed, then repaints
	 * row 0, the only fixed row.
	 */
	private final Debouncer refreshThrottle = Debouncer.create(100, new Runnable() {
		public void run() {
			boolean flag = TapeTickData.enabled;
			if (!flag) {
				if (currentRow != null) {
					currentRow.onQuoteUpdated();
				}
			}
			fireTableRowsUpdated(0, 0);
		}
	});

	private final WintabCapabilitiesListener winTabListener = new WintabCapabilitiesListener() {
		@Override
		public void onChange(WintabCapabilities event) {
			TapeTableModel.this.onWinTabEvent(event);
		}
	};

	private final NavigationCallback navigationListener = new NavigationCallback() {
		public void onNavigation(TapeNavigationEventHolder event) {
			TapeTableModel.this.onNavigationEvent(event);
		}
	};

	/**
	 * Used for configuration events, which can change the shown columns, so both the quote
	 * listener choice and the rows are redone.
	 */
	private final Runnable refreshTask = new Runnable() {
		@Override
		public void run() {
			updateQuoteListener();
			refreshRows(false);
		}
	};

	public TapeTableModel(TimeSalesController source, TapeNavigationControl navigator, ColumnList columnModel) {
		super(columnModel);

		boolean flag = TapeTickData.enabled;
		this.source = source;
		this.navigator = navigator;

		// Rows are built before the listeners are added, so the first state reflects the
		// controller as it is at construction.
		refreshRows(false);

		this.source.addListener(winTabListener);
		this.navigator.addListener(navigationListener);
		if (flag) {
			DebugFlags.active = !DebugFlags.active;
		}
	}

	@Override
	public void destroy() {
		// clearRows runs first, while currentRow still points at its contract, so that contract's
		// record and quote listeners can be removed.
		clearRows();
		navigator.removeListener(navigationListener);
		source.removeListener(winTabListener);
		super.destroy();
	}

	private void onWinTabEvent(WintabCapabilities event) {
		boolean flag = TapeTickData.enabled;
		if (!flag) {
			if (!(event instanceof TapeEvent)) {
				return;
			}
		}

		TapeEvent tapeEvent = (TapeEvent) event;
		if (!flag) {
			// Configuration changes are deferred through Logger.invokeLater, contract and
			// permission changes refresh at once, and every other event type is ignored.
			switch (tapeEvent.getType()) {
			case CONFIGURATION:
				Logger.invokeLater(refreshTask);
				return;
			case RENDERED_CONTRACT:
			case MARKET_DATA_PERMISSIONS:
				refreshRows(false);
				return;
			default:
				return;
			}
		}

		refreshRows(false);
	}

	public void onNavigationEvent(TapeNavigationEventHolder event) {
		switch (event.getEventType()) {
		// Only a change of tape interval refreshes, and it does so as a forced refresh.
		case TAPE_INTERVAL:
			refreshRows(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void clearRows() {
		boolean flag = TapeTickData.enabled;
		// After the base rows are cleared, the old contract's record and quote listeners are
		// dropped unless that contract is empty. currentRow is then nulled, so the next refresh
		// builds a new market row.
		super.clearRows();

		if (!flag) {
			if (currentRow == null) {
				return;
			}
		}

		ErrorCodes ec = currentRow.getContract();
		if (!flag) {
			if (!ErrorCodes.isEmpty(ec)) {
				ec.getRecordListeners().remove(recordListener);
				ec.getTorleRelListeners().remove(GenericTicks.QUOTE, quoteListener);
			}
		} else {
			ec.getTorleRelListeners().remove(GenericTicks.QUOTE, quoteListener);
		}
		currentRow = null;
	}

	private void refreshRows(boolean force) {
		boolean flag = TapeTickData.enabled;
		long currentTime = navigator.getCurrentTime();
		if (!flag) {
			// A forced refresh is skipped while both the new and the previous time are zero
			if (force && currentTime == 0L && lastTime == 0L) {
				return;
			}
			lastTime = currentTime;
		}

		ErrorCodes activeContract = source.getActiveContract();

		// Real time means a current time of zero, or a time that falls on today in the
		// controller's time zone. For example, a navigator time from earlier today still counts as
		// real time.
		boolean isRealTime = navigator.getCurrentTime() == 0L;
		boolean hasVisibleColumns = false;
		if (!flag) {
			if (!isRealTime) {
				MarketCalendar cal = new MarketCalendar();
				cal.setTimeZone(source.getTimeZone());
				cal.setTimeInMillis(navigator.getCurrentTime());
				isRealTime = cal.isToday();
			}

			// The market row needs a non-empty contract, real time, and at least one quote column
			// shown.
			if (!ErrorCodes.isEmpty(activeContract) && isRealTime) {
				ColumnStore cols = source.getColumns().getColumnStore();

				for (ColumnDescription col : visibleColumns) {
					if (cols.findColumn(Language.getString(col.getNameKey())) != null) {
						hasVisibleColumns = true;
						break;
					}
				}
			}
		}

		// Unless a branch below keeps a row, the table ends up empty.
		boolean removeRows = !hasVisibleColumns;

		if (!flag) {
			if (hasVisibleColumns) {
				// A new market row is built only when none exists or the active contract changed;
				// otherwise the existing row and its subscriptions stay.
				if (currentRow == null || !ErrorCodes.isSame(currentRow.getContract(), activeContract)) {
					clearRows();

					if (currentRow != null) {
						ErrorCodes ec = currentRow.getContract();
						if (!ErrorCodes.isEmpty(ec)) {
							ec.getRecordListeners().remove(recordListener);
							ec.getTorleRelListeners().remove(GenericTicks.QUOTE, quoteListener);
						}
					}

					currentRow = new TimeSalesMarketRow(activeContract);
					getRows().getFixedRows().add(currentRow);

					// The subscription feeds bind, which drives the throttled repaint. The quote
					// listener is then attached or removed according to the shown columns.
					activeContract.subscribe(recordListener, 6);
					updateQuoteListener();
					fireTableRowsInserted(0, 0);
				}
			} else if (source.isPaused()) {
				clearRows();
				getRows().getFixedRows().add(headerRow);
				fireTableRowsInserted(0, 0);
				removeRows = false;
			} else if (!ErrorCodes.isEmpty(activeContract)) {
				// When the active contract differs from the controller's contract, the footer
				// warning row is shown instead of an empty table.
				if (!ErrorCodes.isSame(activeContract, source.getContract())) {
					clearRows();
					getRows().getFixedRows().add(footerRow);
					fireTableRowsInserted(0, 0);
					removeRows = false;
				}
			}

			if (removeRows) {
				clearRows();
				fireTableRowsDeleted(0, 0);
			}
		}
	}

	/**
	 * With no market row this does nothing. If the quote-condition column is visible, the quote
	 * listener is removed from the active contract (skipped when that contract is empty).
	 * Otherwise the listener is added to the market row's contract.
	 */
	private void updateQuoteListener() {
		boolean flag = TapeTickData.enabled;
		ErrorCodes newEC = source.getActiveContract();

		if (!flag) {
			if (currentRow == null) {
				return;
			}
		}

		if (!flag) {
			boolean quoteVisible = source.getColumns().contains(ColumnDescriptions.QUOTE_CONDITION);
			if (quoteVisible) {
				ErrorCodes ecRef = newEC;
				if (!flag) {
					if (ErrorCodes.isEmpty(ecRef)) {
						return;
					}
				}

				ecRef = source.getActiveContract();
				ecRef.getTorleRelListeners().remove(GenericTicks.QUOTE, quoteListener);
				return;
			}
		}

		if (!flag) {
			if (currentRow == null) {
				return;
			}
		}

		currentRow.getContract().getTorleRelListeners().add(GenericTicks.QUOTE, quoteListener);
	}

	@Override
	public TableCellRenderer getCellRenderer(int row, int column) {
		boolean flag = TapeTickData.enabled;
		TableCellRenderer result = null;

		// Marker rows are recognised by comparing the cell object with headerRow and footerRow by
		// identity. The shared FilterNode instance is reconfigured on each call, so its text and
		// colour reflect only the latest request.
		Tick2 cell = (Tick2) getRowObject(row, column);
		Tick2 messageRow = headerRow;
		if (!flag) {
			if (cell == headerRow) {
				FilterNode node = FilterNode.INSTANCE;
				node.setText(getTimeRemainingText());
				node.setHighlightColor(ColorUtils.INFO_BACKGROUND);
				result = node;
			}
			messageRow = footerRow;
		}

		if (result == null) {
			if (cell == messageRow) {
				FilterNode node = FilterNode.INSTANCE;
				// The warning names the active contract's symbol.
				String contractName = source.getActiveContract().getSymbol().toString();
				node.setText(DateTimeTags.OTHER_CONTRACT.format(new String[] { contractName }));
				node.setHighlightColor(ColorUtils.WARNING_BACKGROUND);
				result = node;
			} else {
				result = super.getCellRenderer(row, column);
			}
		}

		if (DebugFlags.active) {
			TapeTickData.enabled = !flag;
		}
		return result;
	}

	/**
	 * Gives whole minutes of the pause, truncated: a pause of 150000 ms gives 2. A pause of zero
	 * or less uses the indefinite text instead.
	 */
	public String getTimeRemainingText() {
		long pause = source.getDisplayMode().getPauseDuration();

		String token;
		if (pause > 0L) {
			token = "" + (pause / 60000L);
		} else {
			token = DateTimeTags.INDEFINITE.getText();
		}

		return DateTimeTags.PAUSED_MINUTES.format(new String[] { token });
	}

	@Override
	public String getToolTip(int row, int column, MouseEvent event) {
		boolean flag = TapeTickData.enabled;
		if (row >= 0) {
			if (flag) {
				return super.getToolTip(row, column, event);
			}

			// The footer row and the time cell of the market row explain a contract mismatch
			boolean contractRow = false;
			// Rows are located by index on each call, so the check follows the rows' current
			// positions.
			if (footerRow != null && row == getRows().indexOf(footerRow)) {
				contractRow = true;
			} else if (currentRow != null && row == getRows().indexOf(currentRow)) {
				if (column >= 0 && column < getColumns().size()) {
					if (getColumns().get(column) instanceof DateTimeColumn) {
						DateTimeColumn dateCol = (DateTimeColumn) getColumns().get(column);
						// A DateTimeColumn qualifies only when its preferred width equals the id
						// of ColumnDescriptions.TIME.
						if (dateCol.getPreferredWidth() == ColumnDescriptions.TIME.getId()) {
							contractRow = true;
						}
					}
				}
			}

			if (contractRow) {
				// The tooltip names both symbols only when the contracts differ; otherwise the
				// base tooltip is returned.
				boolean sameContract = ErrorCodes.isSame(source.getActiveContract(), source.getContract());
				if (!sameContract) {
					String currentName = source.getContract().getSymbol().toString();
					return DateTimeTags.CONTRACT_MISMATCH.format(new String[] { currentName, source.getActiveContract().getSymbol().toString() });
				}
			}
		}

		return super.getToolTip(row, column, event);
	}
}
