package trader.tab;

import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.MainWindow;
import trader.common.FrameSlot;

public class TabFrameModel {

	public void addEntry(TabEntry p0) {
	}

	public void addOrderTab(GridCellPanel p0) {
	}

	public void applyGroupFilter(ErrorCodes p0, boolean p1) {
	}

	public void clearTabs() {
	}

	public void demoteMainWindow() {
	}

	public TabFrame findFrameByClass(Class p0) {
		return null;
	}

	public TabFrame findFrameByOrder(GridCellPanel p0) {
		return null;
	}

	public TabFrame findFrameByTab(TradingPanel p0) {
		return null;
	}

	public FrameSlot findSlot(String p0) {
		return null;
	}

	public TradingPanel findTab(TabKey p0) {
		return null;
	}

	public TradingPanel findTabByOrder(GridCellPanel p0) {
		return null;
	}

	public TradingPanel[] findTabs(TabKey p0) {
		return null;
	}

	public GridCellPanel get(int p0) {
		return null;
	}

	public FrameSlot getDefaultSlot() {
		return null;
	}

	public FrameSlot getFrameHost() {
		return null;
	}

	public void promoteAnchorWindow() {
	}

	public void refreshTabs() {
	}

	public void removeGroupFilter(ErrorCodes p0, boolean p1) {
	}

	public void removeOrderTab(GridCellPanel p0) {
	}

	public void restore(OrderTabSource p0, boolean p1) {
	}

	public void setMainWindow(MainWindow p0) {
	}

	public void setMainWindow(Object p0) {
	}

	public void updateOrderTab(GridCellPanel p0) {
	}

	public void visitSlots(WindowNameVisitor p0) {
	}
}
