package veldaren.wintab.window;

import jclient.ErrorCodes;
import trader.tab.TabWindow;
import veldaren.wintab.ResearchView;
import veldaren.wintab.ResultListener;
import veldaren.wintab.TabComponent;
import veldaren.wintab.WindowTab;

/** Finishes a window opened in an empty slot: the tab gets its window and the window is shown. */
public class SlotWindowSetup {

	private final WindowTabOpener opener;
	private final FrameBoundTab tab;
	private final ErrorCodes errorCodes;
	private final ResearchView view;

	public SlotWindowSetup() {
		this(null, null, null, null, null);
	}

	public SlotWindowSetup(WindowTabOpener opener, FrameBoundTab tab, TabComponent component, ResearchView view, ErrorCodes errorCodes) {
		this.opener = opener;
		this.tab = tab;
		this.errorCodes = errorCodes;
		this.view = view;
	}

	public void setUp(TabWindow window) {
		if (tab != null) {
			tab.attachTo(window);
		}
		window.setInitialized(true);
		window.reset(true, true);
		window.setVisible(true);
		// the new tab hears of the contract the window was opened for, as an existing tab does (a wintab
		// tab puts it on its model)
		if (tab instanceof WindowTab && !ErrorCodes.isSilent(errorCodes)) {
			((ResultListener) ((WindowTab) tab).getController().getListener()).handle(errorCodes);
		}
	}
}
