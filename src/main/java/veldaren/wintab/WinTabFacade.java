package veldaren.wintab;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.TransferHandler;

import jclient.ApplicationMode;

import pelbetec.HotkeyMgr;
import pelbetec.selection.Context;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionProvider;
import pelbetec.selection.SelectionSource;

import belvalio.AbstractContent;

import trader.action.ActionException;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.TraderConfig;

/**
 * A tab's context in the older form: the tab context's members are answered by the facade's own
 * names (getTitleText for getTitle, appMode for getAppMode and so on).
 */
public interface WinTabFacade extends WintabContext {

	TabInfo getTabInfo();

	TraderConfig getTraderConfig();

	TransferHandler transferHandler();

	AbstractContent content();

	String getTitleText();

	WinTabWindow getWindow();

	ApplicationMode appMode();

	HotkeyMgr getHotkeys();

	Context selectionContext();

	SelectionProvider getSelectionProvider();

	HotkeyHandler hotkeyHandler();

	WinTabListener createListener();

	void a(Selection selection);

	void onClose() throws ActionException;

	/** The model is the facade's selection provider, when that sends model events. */
	default WintabObservable getModel() {
		SelectionProvider provider = getSelectionProvider();
		return provider instanceof WintabObservable ? (WintabObservable) provider : null;
	}

	/** The host is the facade's window, when that is a tab host. */
	default WintabHost getHost() {
		WinTabWindow window = getWindow();
		return window instanceof WintabHost ? (WintabHost) window : null;
	}

	default LockOwnerFilter getLayoutState() {
		return null;
	}

	default TraderConfig getConfig() {
		return getTraderConfig();
	}

	default ApplicationMode getAppMode() {
		return appMode();
	}

	default TransferHandler getTransferHandler() {
		return transferHandler();
	}

	default Context getSelectionContext() {
		return selectionContext();
	}

	default String getTitle() {
		return getTitleText();
	}

	default HotkeyMgr getHotkeyManager() {
		return getHotkeys();
	}

	default void setSelectionSource(SelectionSource source) {
	}

	default AbstractContent getContent() {
		return content();
	}

	default HotkeyHandler getHotkeyHandler() {
		return hotkeyHandler();
	}

	default Image getImage() {
		return null;
	}

	default Icon getIcon() {
		return null;
	}
}
