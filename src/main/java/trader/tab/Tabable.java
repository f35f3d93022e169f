package trader.tab;

import trader.action.FrameAction;

import java.awt.Font;
import java.awt.Window;

import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import belvalio.AbstractContent;

import jclient.ErrorCodes;

import trader.common.TabType;

/**
 * Something that can be shown as a tab of a frame: its names, its menus and bars, and what the
 * user may do with it.
 */
public abstract class Tabable implements TraderTab {

	/** What to do when the user deletes a page that may still have orders. */
	public enum ConfirmPageDeleteQuery {
		DELETE_PAGE_ONLY,
		DELETE_PAGE_WITH_ORDERS,
		DO_NOT_DELETE
	}

	private final AbstractContent m_content;

	protected Tabable(AbstractContent content) {
		m_content = content;
	}

	/** The frame whose window shows this tab, or null. */
	@Override
	public TabFrame getFrame() {
		Window window = getWindow();
		return window instanceof TabFrame ? (TabFrame) window : null;
	}

	@Override
	public boolean isToolTab() {
		return false;
	}

	/** Called when the tab was taken off the frame; the base has nothing to release. */
	public void onRemoved(TabFrame frame) {
	}

	public abstract String getDisplayName();

	public abstract String getShortName();

	public abstract TabType getTabType();

	public abstract JMenuBar getMenuBar();

	public abstract JToolBar getToolBar();

	public abstract JPopupMenu getPopupMenu();

	public abstract boolean isDetached();

	public abstract boolean isWintab();

	public abstract boolean isCloseable();

	public abstract boolean isDuplicable();

	public abstract boolean isLinkable();

	public abstract boolean isExportable();

	public abstract boolean isPrintable();

	public abstract boolean isTabEnabled();

	public abstract boolean supportsSelection(ErrorCodes selection);

	public abstract void setHighlighted(boolean highlighted);

	public abstract void onActivated();

	public abstract void onPinStateChanged(boolean pinned);

	public abstract void applyFont(Font font);

	private TabContainer m_container;

	/** Puts the tab into the container that holds it. */
	public void bindTab(TabContainer container) {
		m_container = container;
	}

	public TabContainer getTabContainer() {
		return m_container;
	}

	/** The content the tab shows. */
	public AbstractContent getActiveContent() {
		return m_content;
	}

	/** The content the tab shows. */
	public AbstractContent getContent() {
		return m_content;
	}

	/** The key the tab's frame is opened under: the tab's kind. */
	public String getTabKey() {
		return getClass().getName();
	}

	/** Opens the tab's content in its container when the tab is set up. */
	public void loadContent(boolean setup) {
		if (setup && m_content != null && !m_content.isOpened()) {
			m_content.open(jclient.Session.current(), m_container);
		}
	}

	/** Puts the tab into the frame made for it, shown when visible. */
	protected void initFrame(TabFrame frame, boolean visible) {
		frame.addTab(this);
		bindTab(frame);
		frame.setVisible(visible);
	}

	/** Takes the tab off its frame and closes the frame. */
	public void closeFrame(TabFrame frame) {
		onRemoved(frame);
		frame.dispose();
	}

	/** The icon and name under which the tab's actions are listed; the base tab has none. */
	public trader.common.ActionContext getViewDescriptor() {
		return null;
	}

	/** Marks the tab's view as the pink (simulated trading) one; the base tab has no view to mark. */
	public void setPink(boolean pink) {
	}

	/** The panel that shows this tab's content; null for tabs that have none. */
	public TabPanel getTabPanel() {
		return null;
	}

	/** An action that runs on the given frame on behalf of this tab; null when the tab has none. */
	public FrameAction createFrameAction(TabFrame frame, Runnable runnable) {
		return null;
	}
}
