package trader.common.factory;

import belvalio.WindowsSettings;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import pelbetec.selection.QuantitySpecification;
import trader.tab.ActivityMonitorRestorer;
import trader.tab.AnchorWindowRestorer;
import trader.tab.MainFrameRestorer;
import trader.tab.MainWindowRestorer;
import trader.tab.OptionTraderRestorer;
import trader.tab.QuoteMatrixRestorer;
import trader.tab.SummaryDialog;
import trader.tab.TabFrameModel;
import trader.tab.TabbedWindowRestorer;
import trader.tab.TopNewsRestorer;

public class AbstractFrameFactory implements ManagedWindow {

	public AbstractFrameFactory() {
	}

	public AbstractFrameFactory(ClientApplication p0, TabFrameModel p1) {
	}

	public ClientApplication getApplication() {
		return null;
	}

	public TabFrameModel getFrameModel() {
		return null;
	}

	public WindowsSettings getLayoutSettings() {
		return null;
	}

	protected void initTabNames() {
	}

	public void onHibernationChanged(boolean p0) {
	}

	public Object openFor(ErrorCodes p0, QuantitySpecification p1) {
		return null;
	}

	public Object openFor(Object p0, QuantitySpecification p1) {
		return null;
	}

	public void release() {
	}

	public void restoreWindows(String p0, WindowRestorer p1) {
	}
}
