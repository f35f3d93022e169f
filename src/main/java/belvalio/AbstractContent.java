package belvalio;

import jclient.ClientApplication;
import jclient.Session;

import trader.tab.Tab;
import trader.tab.TabContainer;
import trader.tab.TabContent;

/**
 * What a window or tab shows, stored with the window configuration and opened again on restore.
 * Every hook does nothing unless a subclass overrides it.
 */
public abstract class AbstractContent {

	private boolean bladeTab;
	private boolean opened;

	public void open(Session session, TabContainer container) {
		opened = true;
	}

	public void activate(ClientApplication app, TabContainer parent) {
	}

	public void attach(Tab tab) {
	}

	public void detach() {
	}

	public void store(TabContent content) {
	}

	public void clear() {
	}

	/** Sets the content back to empty. */
	public void reset() {
		clear();
	}

	public boolean isEmpty() {
		return false;
	}

	public boolean isClosable() {
		return true;
	}

	public boolean isSaveRequired() {
		return false;
	}

	public boolean isOpened() {
		return opened;
	}

	public boolean isRestored() {
		return true;
	}

	public boolean isPlaceholder() {
		return false;
	}

	public boolean isBackgroundContent() {
		return false;
	}

	public boolean hasStoredBounds() {
		return false;
	}

	public boolean isBladeTab() {
		return bladeTab;
	}

	public void setBladeTab(boolean bladeTab) {
		this.bladeTab = bladeTab;
	}

	public boolean i() {
		return false;
	}

	public void t() {
	}

	/** The host the content is shown in. */
	public void setTabHost(trader.tab.TabHost host) {
	}

	/** The window opens the content among the ones it offers. */
	public void a(ClientApplication app, trader.tab.AvailableContent available) {
	}
}
