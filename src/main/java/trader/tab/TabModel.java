/*
 * Tracks which page of the application's task runner is selected and answers queries about it: its
 * table, selected rows, row data and orders. The selected index is the shared state. Changing it
 * through setSelectedIndex notifies observers, can enable the page lock, refreshes edit panels on
 * pending pages when an API page is selected, updates the order page flag and refreshes both the
 * new and the previous page. removePage keeps the index in step as pages close, and dispatchHotkey
 * routes hotkeys to the current page's component or table.
 */
package trader.tab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import jclient.ClientApplication;
import jclient.CustomTable;
import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.Order;
import jclient.OrderPage;
import jclient.OrderRow;
import jclient.PageSelection;
import jclient.PositionRow;
import jclient.QuoteRow;
import jclient.TaskRunner;
import jclient.page.ApiPage;
import jclient.page.EditPanel;

import jfix.PendingType;

import pelbetec.HotkeyAction;
import pelbetec.HotkeyDispatcher;
import pelbetec.HotkeyMgr;
import pelbetec.HotkeyTarget;
import pelbetec.OpenPortfolioEnhancerAction;
import pelbetec.ShowMarketScannerAction;
import pelbetec.ShowNewWindowsAction;
import pelbetec.ShowQuoteDetailsAction;
import pelbetec.selection.ContractSelector;

import ji18n.Language;

import jtable.basic.GridTable;
import jtable.row.PageRefresher;

import jutils.Logger;

import scanner.ContractRow;

import trader.common.data.table.LayoutRow;

public class TabModel extends Observable {
	private final ClientApplication host;
	
	
	
	
	
	public int getSelectedIndex() {
		return selectedIndex;
	}
	/**
	 * Starts at -1, meaning no selection; the on...Page checks answer false for any negative
	 * index.
	 */
	private int selectedIndex = -1;
	
	/**
	 * Hotkey actions that are dispatched with the given target instead of the current table.
	 */
	private static final List EXCLUDED_ACTION_CLASSES = new ArrayList( Arrays.asList( new Class[] {
			OpenPortfolioEnhancerAction.class,
			ShowMarketScannerAction.class,
			ShowNewWindowsAction.class,
			ShowQuoteDetailsAction.class
	}));
	
	private TaskRunner getPages() {
		return host.getTaskRunner();
	}
	
	public TabModel(ClientApplication ch) {
		this.host = ch;
	}
	
	public PageSelection getSelection() {
		return new PageSelection(selectedIndex,getSelectedRow());
	}
	
	public void selectPage(int pos) {
		setSelectedIndex(pos, true);
	}
	
	public void setSelectedIndex(int selectedIndex, boolean enablePageLock) {
		// Selecting the index already selected returns early, so observers are not notified and
		// nothing is refreshed.
		if (this.selectedIndex == selectedIndex)
			return;
		
		// The previous page is captured before the index changes so it can be refreshed at the end
		// along with the new one.
		GridCellPanel prev = getCurrentPage();
		this.selectedIndex = selectedIndex;
		notifyChanged();
		if (enablePageLock) {
			getPages().getPageLock().enable();
		}
		refreshEditPages();
		updateOrderPanelState();
		PageRefresher.refresh(getCurrentPage());
		PageRefresher.refresh(prev);
	}
	
	private void refreshEditPages() {
		try {
			// only when an api page is selected
			boolean onApiPage = getPages().getPage( selectedIndex)
					instanceof ApiPage;
			if (onApiPage) {
				// iterate all pages
				for (int i = 0; i < getPages().getPageCount(); i++) {
					GridCellPanel p = getPages().getPage( i);
					if (p != null) {
						if (p.isPendingPage()) {
							if (p.getPagePanel() instanceof EditPanel) {
								EditPanel ep = (EditPanel) p.getPagePanel();
								ep.refresh();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	private void updateOrderPanelState() {
		try {
			GridCellPanel p = getCurrentPage();
			// A null page fails the instanceof test, so the order page flag becomes false.
			host.getTaskRunner().setOrderPageActive( p instanceof OrderPage);
		} catch (Exception e) {
			Logger.error(e);
		}
	}
	
	/** The page shown now. */
	public GridCellPanel getActiveModel() {
		return getCurrentPage();
	}

	public GridCellPanel getCurrentPage() {
		GridCellPanel p = getPages().getPage( selectedIndex);
		// A negative index is treated as no selection and is not warned about; a non-negative
		// index without a page is.
		if (selectedIndex >= 0 && p == null)
			Logger.warn("Error: no page with index " + selectedIndex);
		return p;
	}
	
	public GridCellPanel getCurrentOrPendingPage() {
		GridCellPanel p = getPages().getPage( selectedIndex);
		if (p == null)
			p = getPages().getPage( PendingType.PENDING_PAGE);
		return p;
	}
	
	public CustomTable getCurrentTable() {
		GridCellPanel p = getCurrentPage();
		if (p == null)
			return null;
		return p.getTable();
	}

	public int getSelectedRow() {
		CustomTable table = getCurrentTable();
		return table == null ? -1 : table.getSelectedRow();
	}

	public int[] getSelectedRows() {
		CustomTable table = getCurrentTable();
		// Unlike getSelectedRow's -1, this returns null when there is no table, which
		// getSelectedDataArray checks for.
		return table == null ? null : table.getSelectedRows();
	}	

	public OrderRow getSelectedItem() {
		OrderRow res = null;
		GridCellPanel p = getCurrentPage();
		int row = this.getSelectedRow();
		if (p != null && row != -1)
			res = (p).getRow( row);
		return res;
	}
	
	public OrderRow[] getSelectedItems() {
		GridCellPanel p = getCurrentPage();
		if (p == null)
			return new OrderRow[0];
		return p.getSelectedItems();
	}
			
	
	public void selectRow(int row) {
		// The row is selected as a one-row interval, replacing any previous selection.
		if (row == -1) {
			Logger.warn("invalid selected row number");
			return;
		}
		CustomTable table = getCurrentTable();
		if (table == null) {
			Logger.warn("current table is null");
		} else {
			getCurrentTable().setRowSelectionInterval(row, row);
		}
	}

	
	 
	public TabFrame getCurrentWindow() {
		TabFrame w = null;
		w = host.getFrameManager().getFrame(selectedIndex);
		// no frame for this tab: fall back to the active window
		if (w == null) {
			w = host.getActiveFrame();
		}
		return w;
	}
	
	/**
	 * Keeps the selection on the same page after the page at pos is removed. Removing the selected
	 * page clears it to -1. Removing an earlier page shifts it down, for example selected 3 with
	 * pos 1 selects 2 through the full selectPage path. A later page leaves it unchanged.
	 */
	public void removePage(int pos) {
		if (selectedIndex == pos) {
			selectedIndex = -1;
			notifyChanged();
			return;
		}
		if (selectedIndex > pos)
			selectPage(selectedIndex - 1);
	}
	
	/**
	 * Row data comes only from quote, position, layout or contract rows, and other row types give
	 * null. With no selected row, a TabPage supplies its own data.
	 */
	public ErrorCodes getSelectedData() {
		ErrorCodes c = null;
		int row_num = getSelectedRow();
		if (row_num >= 0) {
			OrderRow o = getCurrentPage().getRow( row_num);
			if (o instanceof QuoteRow)
				return o.getData();
			if (o instanceof PositionRow)
				return ((PositionRow) o).getData();
			if (o instanceof LayoutRow)
				return ((LayoutRow) o).getData();
			if (o instanceof ContractRow)
				return ((ContractRow) o).getData();
		} else if (getCurrentPage() instanceof TabPage) {
			return ((TabPage) getCurrentPage()).getData();
		}
		return c;
	}
	
	public ErrorCodes[] getSelectedDataArray() {
		if (getSelectedRows() == null)
			return new ErrorCodes[0];
		return ContractSelector.toData(
				getCurrentPage().getRows(
						getSelectedRows()));
	}
	
	
	public Order getSelectedDetails() {
		OrderRow row = getSelectedItem();
		if (row == null)
			return null;
		return row.getOrder();
	}
	
	/**
	 * Like the two checks below, a negative index answers false without looking up a page.
	 */
	public boolean onPendingPage() {
		return selectedIndex < 0 ? false : (getPages().getPage( selectedIndex)).isPendingPage();
	}
	
	public boolean onApiPage() {
		return selectedIndex < 0 ? false : (getPages().getPage( selectedIndex)).isApiPage();
	}
	
	public boolean onPortfolioOrderPage() {
		return selectedIndex < 0 ? false : (getPages().getPage( selectedIndex)).isPortfolioOrderPage();
	}
	
	public void closeCurrentPage() {
		GridCellPanel page = getPages().getPage( selectedIndex);
		if (page != null)
			host.getFrameManager().closePage(page);
	}
	
	
	public boolean tryClosePage() {
		// The static veto flag is cleared before closing so only a veto raised during this close
		// counts. It is cleared again in finally so it does not carry over to later closes.
		GridTable.closeVetoed = false;
		getPages().closePage( selectedIndex);
		try {
			return  ! GridTable.closeVetoed ;
		} finally {
			GridTable.closeVetoed = false;
		}
	}
	
	public void showMessage(String message) {
		Logger.showMessage(getCurrentWindow(), Language.translate(message));
	}
	
	public void dispatchHotkey(HotkeyAction action, Object target) {
		CustomTable table= getCurrentTable();
		GridCellPanel page = getCurrentPage();
		
		try {
			// A TabPage receives the hotkey on its own component, or on target when it has none.
			if (page instanceof TabPage) {
				TabPage tp = (TabPage) getCurrentPage();
				HotkeyDispatcher.dispatch(action, 
						HotkeyDispatcher.targetFor(
								tp.getComponent()!=null ? tp.getComponent() : target
						));
			
			} else {
				// The current table is the target unless there is no table or the action's exact
				// class is in the excluded list; subclasses do not match.
				HotkeyDispatcher.dispatch(action,
						HotkeyDispatcher.targetFor(
								table!=null && !EXCLUDED_ACTION_CLASSES.contains(action.getClass()) ?
										table :  target
		
										));
				
			}
			
		} catch (Exception ee) {
			Logger.error(ee);
		}

	}
	
	public HotkeyMgr getHotkeyManager() {
		// Reads the active frame, not the frame of the selected tab.
		return host.getActiveFrame().getHotkeyManager();
	}
	
	private void notifyChanged() {
		// Observable sends nothing unless setChanged is called first.
		setChanged();
		notifyObservers();
	}
	
}
