package veldaren.plaf;

import java.awt.Component;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import jclient.AttachableWindow;
import jclient.ClientApplication;
import jclient.GridCellPanel;
import jclient.TaskRunner;
import trader.tab.TabFrame;
import trader.tab.TabFrameFactory;

/** The frames that show the grid pages, and the windows attached back from the desktop. */
public class FrameManager {

	private final Map<AttachableWindow, Boolean> attached = Collections.synchronizedMap(new WeakHashMap<AttachableWindow, Boolean>());

	public void attachWindow(AttachableWindow p0) {
		if (p0 != null) {
			attached.put(p0, Boolean.TRUE);
		}
	}

	/** Closes the page: it leaves the open pages, the order tabs and the grid pages. */
	public void closePage(GridCellPanel p0) {
		ClientApplication app = ClientApplication.getInstance();
		if (app == null || p0 == null) {
			return;
		}
		TaskRunner pages = app.getTaskRunner();
		for (int i = 0; i < pages.getPageCount(); i++) {
			if (pages.getPage(i) == p0) {
				pages.closePage(i);
				break;
			}
		}
		TabFrameFactory factory = app.getFeatures().getTabFrameFactory();
		if (factory != null) {
			factory.removeOrderTab(p0);
		}
		app.getGridPanels().remove(p0);
	}

	/** The frame that shows the open page at that index; null when there is none. */
	public TabFrame getFrame(int p0) {
		ClientApplication app = ClientApplication.getInstance();
		if (app == null) {
			return null;
		}
		GridCellPanel page = app.getTaskRunner().getPage(p0);
		TabFrameFactory factory = app.getFeatures().getTabFrameFactory();
		return page == null || factory == null ? null : factory.findFrameByOrder(page);
	}

	private static final FrameManager INSTANCE = new FrameManager();

	public static FrameManager getInstance() {
		return INSTANCE;
	}

	/** Lays the attached windows out again. */
	public void revalidateFrames() {
		Object[] windows;
		synchronized (attached) {
			windows = attached.keySet().toArray();
		}
		for (Object w : windows) {
			if (w instanceof Component) {
				((Component) w).validate();
				((Component) w).repaint();
			}
		}
	}
}
