package trader.constrained;

import belvalio.AbstractContent;
import belvalio.WindowGroup;
import java.util.List;
import jclient.ClientApplication;
import jclient.ClientWindow;
import trader.common.SlotIterator;
import trader.common.WindowSlot;
import trader.tab.Tab;
import trader.tab.TabFrame;
import trader.tab.TabWindow;
import trader.tab.TabbedFrame;
import veldaren.wintab.ResearchView;
import veldaren.wintab.window.SlotWindowSetup;
import veldaren.wintab.window.TabClassFilter;
import veldaren.wintab.window.TabWindowFilter;
import veldaren.wintab.window.WindowRestorer;

public class ConstrainedWindowOpener {

	public ConstrainedWindowOpener() {
	}

	public ConstrainedWindowOpener(int p0) {
	}

	protected boolean accepts(ClientWindow p0) {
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

	protected ResearchView createTabGroup(AbstractContent p0) {
		return null;
	}

	public TabWindow createWindow(WindowSlot p0, String p1, Tab p2, SlotWindowSetup p3, Object p4) {
		return null;
	}

	protected WindowSlot findLeastLoadedSlot() {
		return null;
	}

	public WindowSlot findSlot(WindowGroup p0, FrameConstraint p1, ConstrainedFrameOption p2) {
		return null;
	}

	public Tab findTab(TabWindowFilter p0) {
		return null;
	}

	public List findTabs(TabClassFilter p0) {
		return null;
	}

	public Object forEachSavedWindow(String p0, WindowRestorer p1) {
		return null;
	}

	public ClientApplication getApplication() {
		return null;
	}

	public void getDefaultContainer() {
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
		return null;
	}

	public static class HotkeyAction {
	}

	public static class SelectionOrigin {
	}
}
