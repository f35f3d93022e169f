package trader.common.factory;

import jclient.ClientApplication;
import trader.tab.ActivityMonitorRestorer;
import trader.tab.AnchorWindowRestorer;
import trader.tab.MainFrameRestorer;
import trader.tab.MainWindowRestorer;
import trader.tab.OptionTraderRestorer;
import trader.tab.QuoteDetailsRestorer;
import trader.tab.QuoteMatrixRestorer;
import trader.tab.SummaryDialog;
import trader.tab.TabFrameModel;
import trader.tab.TabbedWindowRestorer;
import trader.tab.ToolboxRestorer;
import trader.tab.TopNewsRestorer;

public class AbstractFrameFactory {

	public Object OrderTabSource;

	public AbstractFrameFactory() {
	}

	public AbstractFrameFactory(ClientApplication p0, TabFrameModel p1) {
	}

	public Object getApplication() {
		return null;
	}

	public TabFrameModel getFrameModel() {
		return null;
	}

	public Object getLayoutSettings() {
		return null;
	}

	protected void initTabNames() {
	}

	public void onHibernationChanged(boolean p0) {
	}

	public void release() {
	}

	public void restoreWindows(String p0, ActivityMonitorRestorer p1) {
	}

	public void restoreWindows(String p0, AnchorWindowRestorer p1) {
	}

	public void restoreWindows(String p0, MainFrameRestorer p1) {
	}

	public void restoreWindows(String p0, MainWindowRestorer p1) {
	}

	public void restoreWindows(String p0, OptionTraderRestorer p1) {
	}

	public void restoreWindows(String p0, QuoteDetailsRestorer p1) {
	}

	public void restoreWindows(String p0, QuoteMatrixRestorer p1) {
	}

	public void restoreWindows(String p0, SummaryDialog p1) {
	}

	public void restoreWindows(String p0, TabbedWindowRestorer p1) {
	}

	public void restoreWindows(String p0, ToolboxRestorer p1) {
	}

	public void restoreWindows(String p0, TopNewsRestorer p1) {
	}
}
