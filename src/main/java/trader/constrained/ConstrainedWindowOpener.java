package trader.constrained;

import belvalio.AbstractContent;
import belvalio.WindowGroup;
import java.util.ArrayList;
import java.util.List;
import jclient.ClientApplication;
import jclient.ClientWindow;
import jclient.DefaultTabWindow;
import trader.common.SlotIterator;
import trader.common.WindowSlot;
import trader.tab.Tab;
import trader.tab.TabFrame;
import trader.tab.TabInsertMode;
import trader.tab.TabList;
import trader.tab.TabWindow;
import trader.tab.TabbedFrame;
import veldaren.wintab.ResearchView;
import veldaren.wintab.window.SlotWindowSetup;
import veldaren.wintab.window.TabClassFilter;
import veldaren.wintab.window.TabWindowFilter;
import veldaren.wintab.window.WindowRestorer;

/**
 * Opens windows in a fixed number of window slots shared by all openers: a new window goes into the
 * first free slot, or next to the least loaded window when all are taken.
 */
public class ConstrainedWindowOpener {

	public static final int SLOT_COUNT = 8;

	private static final List SLOTS = new ArrayList();

	static {
		for (int i = 0; i < SLOT_COUNT; i++) {
			SLOTS.add(new trader.common.FrameContainer());
		}
	}

	public ConstrainedWindowOpener() {
	}

	public ConstrainedWindowOpener(int p0) {
	}

	protected boolean accepts(ClientWindow window) {
		return false;
	}

	public ConstrainedFrameOption createFrameOption2() {
		return null;
	}

	public ConstrainedFrameOption createRefreshOption() {
		return null;
	}

	protected ResearchView createSlotTabGroup() {
		return null;
	}

	protected ResearchView createTabGroup(AbstractContent content) {
		return null;
	}

	/** Opens a window holding the tab in the slot, then lets the setup finish and show it. */
	public TabWindow createWindow(WindowSlot slot, String name, Tab tab, SlotWindowSetup setup, Object options) {
		DefaultTabWindow window = new DefaultTabWindow(getApplication(), slot, name);
		window.setWindowOptions(options);
		window.addTab(tab, TabInsertMode.DEFAULT);
		window.setCaption(name);
		if (setup != null) {
			setup.setUp(window);
		}
		return window;
	}

	protected WindowSlot findLeastLoadedSlot() {
		return null;
	}

	/** The first empty slot, else the slot of the least loaded window. */
	public WindowSlot findSlot(WindowGroup group, FrameConstraint constraint, ConstrainedFrameOption option) {
		SlotIterator it = slotIterator();
		while (it.hasNext()) {
			WindowSlot slot = it.next();
			if (slot.isEmpty()) {
				return slot;
			}
		}
		return findLeastLoadedSlot();
	}

	public Tab findTab(TabWindowFilter filter) {
		List tabs = allTabs();
		for (int i = 0; i < tabs.size(); i++) {
			Tab tab = (Tab) tabs.get(i);
			if (filter.accepts(tab)) {
				return tab;
			}
		}
		return null;
	}

	public List findTabs(TabClassFilter filter) {
		List result = new ArrayList();
		List tabs = allTabs();
		for (int i = 0; i < tabs.size(); i++) {
			Tab tab = (Tab) tabs.get(i);
			if (filter.accepts(tab)) {
				result.add(tab);
			}
		}
		return result;
	}

	/** The tabs of the windows in the slots, slot by slot and in tab order. */
	private List allTabs() {
		List tabs = new ArrayList();
		SlotIterator it = slotIterator();
		while (it.hasNext()) {
			Object window = it.next().getWindow();
			if (window instanceof TabWindow) {
				TabList list = ((TabWindow) window).getTabs();
				for (int i = 0; i < list.size(); i++) {
					tabs.add(list.get(i));
				}
			}
		}
		return tabs;
	}

	/**
	 * Hands each tab window of the named page in the saved layout, with a free slot, to the
	 * restorer; a window without a free slot is left out.
	 */
	public Object forEachSavedWindow(String name, WindowRestorer restorer) {
		trader.common.factory.ApplicationFactory factory = getApplication().service(trader.common.factory.ApplicationFactory.class);
		if (factory == null) {
			return null;
		}
		java.util.Iterator i = factory.getTabManager().getLayoutSettings().findConfigurations("Tabbed Window");
		while (i.hasNext()) {
			belvalio.WindowConfiguration cfg = (belvalio.WindowConfiguration) i.next();
			if (name.equals(cfg.getNamedContent(trader.common.factory.AbstractFrameFactory.PAGE))) {
				WindowSlot slot = findSlot(cfg.getGroup(), null, null);
				if (slot != null && slot.isEmpty()) {
					restorer.restore(slot, cfg);
				}
			}
		}
		return null;
	}

	public ClientApplication getApplication() {
		return ClientApplication.current();
	}

	/** The slot a new window goes to: the first empty one, else the one findSlot picks. */
	public trader.common.FrameContainer getDefaultContainer() {
		WindowSlot slot = findSlot(null, null, null);
		return slot instanceof trader.common.FrameContainer ? (trader.common.FrameContainer) slot : null;
	}

	/** The slot of the window that is active now, or null. */
	public trader.common.FrameContainer getActiveContainer() {
		java.awt.Window active = java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		if (active == null) {
			return null;
		}
		SlotIterator it = slotIterator();
		while (it.hasNext()) {
			WindowSlot slot = it.next();
			if (slot.getWindow() == active && slot instanceof trader.common.FrameContainer) {
				return (trader.common.FrameContainer) slot;
			}
		}
		return null;
	}

	public boolean hasActiveContainer() {
		return getActiveContainer() != null;
	}

	public ConstrainedWindowOpener getLayout() {
		return this;
	}

	public ConstrainedWindowOpener getSlotRegistry() {
		return this;
	}

	public boolean isGroupAgnostic() {
		return false;
	}

	public SlotIterator slotIterator() {
		return new SlotIterator(SLOTS);
	}

}
