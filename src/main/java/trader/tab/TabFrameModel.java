package trader.tab;

import java.util.ArrayList;
import java.util.List;

import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.MainWindow;
import trader.common.FrameSlot;

/**
 * The open tab frames, each in a slot of its own, the slot of the main window (the frame host),
 * and the order tabs. Tabs are found by the keys the factory asks with.
 */
public class TabFrameModel {

	private final FrameSlot m_host = new FrameSlot(null);
	private final List<FrameSlot> m_slots = new ArrayList<FrameSlot>();
	private final List<GridCellPanel> m_orderTabs = new ArrayList<GridCellPanel>();
	private final List<ErrorCodes> m_groupFilters = new ArrayList<ErrorCodes>();
	private Object m_demoted;

	/** The frames of the slots that are open: made and not yet disposed. */
	private List<TabFrame> frames() {
		List<TabFrame> frames = new ArrayList<TabFrame>();
		for (FrameSlot slot : slots()) {
			if (slot.getFrame() instanceof TabFrame && isOpen((TabFrame) slot.getFrame())) {
				frames.add((TabFrame) slot.getFrame());
			}
		}
		return frames;
	}

	private List<FrameSlot> slots() {
		List<FrameSlot> slots = new ArrayList<FrameSlot>();
		slots.add(m_host);
		slots.addAll(m_slots);
		return slots;
	}

	private static boolean isOpen(TabFrame frame) {
		return frame.isDisplayable() || !frame.isRestored();
	}

	/** Brings the entry's tab to the front of its frame. */
	public void addEntry(TabEntry entry) {
		TabFrame frame = entry.getTab() instanceof TradingPanel ? findFrameByTab((TradingPanel) entry.getTab()) : null;
		if (frame != null && entry.getTab() instanceof TraderTab) {
			frame.selectTab((TraderTab) entry.getTab());
			frame.setVisible(true);
		}
	}

	public void addOrderTab(GridCellPanel order) {
		if (!m_orderTabs.contains(order)) {
			m_orderTabs.add(order);
		}
	}

	public void removeOrderTab(GridCellPanel order) {
		m_orderTabs.remove(order);
	}

	/** The order tab takes the place of the one of the same title, else it is added. */
	public void updateOrderTab(GridCellPanel order) {
		for (int i = 0; i < m_orderTabs.size(); i++) {
			if (m_orderTabs.get(i) == order || (order.getTitle() != null && order.getTitle().equals(m_orderTabs.get(i).getTitle()))) {
				m_orderTabs.set(i, order);
				return;
			}
		}
		m_orderTabs.add(order);
	}

	public GridCellPanel get(int index) {
		return index >= 0 && index < m_orderTabs.size() ? m_orderTabs.get(index) : null;
	}

	public void clearTabs() {
		m_orderTabs.clear();
	}

	/** The order tabs redraw their rows. */
	public void refreshTabs() {
		for (GridCellPanel order : m_orderTabs) {
			order.refreshAfterRestore();
		}
	}

	/** The order tabs show only the contract's orders (its logs too when asked). */
	public void applyGroupFilter(ErrorCodes group, boolean lookInLogs) {
		if (!m_groupFilters.contains(group)) {
			m_groupFilters.add(group);
		}
		refreshTabs();
	}

	public void removeGroupFilter(ErrorCodes group, boolean lookInLogs) {
		m_groupFilters.remove(group);
		refreshTabs();
	}

	/** True when no contract filter is set or the order tab shows one of the filtered contracts. */
	public boolean isShown(GridCellPanel order) {
		for (ErrorCodes group : m_groupFilters) {
			if (order.matches(group)) {
				return true;
			}
		}
		return m_groupFilters.isEmpty();
	}

	/** The main window leaves the frame host; promoteAnchorWindow puts it back. */
	public void demoteMainWindow() {
		if (m_host.getFrame() != null) {
			m_demoted = m_host.getFrame();
			m_host.setMainWindow(null);
		}
	}

	public void promoteAnchorWindow() {
		if (m_demoted != null) {
			m_host.setMainWindow(m_demoted);
			m_demoted = null;
		}
	}

	/** The frame that holds a tab of the class, or that is of the class. */
	public TabFrame findFrameByClass(Class frameClass) {
		for (TabFrame frame : frames()) {
			if (frameClass.isInstance(frame)) {
				return frame;
			}
			for (int i = 0; i < frame.getTabCount(); i++) {
				if (frameClass.isInstance(frame.getTab(i))) {
					return frame;
				}
			}
		}
		return null;
	}

	/** The frame that shows the order tab: the main window while the order tab is one of the model's. */
	public TabFrame findFrameByOrder(GridCellPanel order) {
		return m_orderTabs.contains(order) && m_host.getFrame() instanceof TabFrame ? (TabFrame) m_host.getFrame() : null;
	}

	public TabFrame findFrameByTab(TradingPanel tab) {
		for (TabFrame frame : frames()) {
			if (frame.holds(tab)) {
				return frame;
			}
		}
		return null;
	}

	/** The slot whose frame has the name (a saved configuration's slot id); null when none has. */
	public FrameSlot findSlot(String id) {
		for (FrameSlot slot : slots()) {
			if (slot.getFrame() != null && id != null && id.equals(slot.getFrame().getName())) {
				return slot;
			}
		}
		return null;
	}

	public TradingPanel findTab(TabKey key) {
		TradingPanel[] tabs = findTabs(key);
		return tabs.length == 0 ? null : tabs[0];
	}

	/** The tab of the main window whose title is the order tab's. */
	public TradingPanel findTabByOrder(GridCellPanel order) {
		TabFrame frame = findFrameByOrder(order);
		for (int i = 0; frame != null && i < frame.getTabCount(); i++) {
			if (frame.getTab(i) instanceof TradingPanel && order.getTitle() != null
					&& order.getTitle().equals(((TradingPanel) frame.getTab(i)).getTitle())) {
				return (TradingPanel) frame.getTab(i);
			}
		}
		return null;
	}

	/** The tabs of the open frames that match the key, frame by frame in the order they were made. */
	public TradingPanel[] findTabs(TabKey key) {
		List<TradingPanel> found = new ArrayList<TradingPanel>();
		for (TabFrame frame : frames()) {
			for (int i = 0; i < frame.getTabCount(); i++) {
				if (frame.getTab(i) instanceof TradingPanel && key.matches((TradingPanel) frame.getTab(i))) {
					found.add((TradingPanel) frame.getTab(i));
				}
			}
		}
		return found.toArray(new TradingPanel[found.size()]);
	}

	/** A slot with no open frame; a new one when all are taken. */
	public FrameSlot getDefaultSlot() {
		for (FrameSlot slot : m_slots) {
			if (!(slot.getFrame() instanceof TabFrame) || !isOpen((TabFrame) slot.getFrame())) {
				slot.set(null);
				return slot;
			}
		}
		FrameSlot slot = new FrameSlot(null);
		m_slots.add(slot);
		return slot;
	}

	/** The slot of the main window. */
	public FrameSlot getFrameHost() {
		return m_host;
	}

	public void visitSlots(WindowNameVisitor visitor) {
		for (FrameSlot slot : slots()) {
			visitor.visit(slot);
		}
	}
}
