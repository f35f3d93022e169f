/*
 * Ties one sidecar window to one tab of a TabFrame and keeps it shown, hidden and positioned as
 * that tab and its frame change. attach creates the window and records the frame, its bounds and
 * the bound tab. It then registers tab, component, window-state, global AWT and optional
 * hide-on-move listeners, and shows the window. detachListeners reverses these registrations and
 * disposes the window. The listener and task classes reach the private state through the static
 * package-private helpers.
 */
package veldaren.sidecar;

import java.awt.AWTEvent;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentListener;
import java.awt.event.WindowListener;
import java.awt.event.WindowStateListener;

import jclient.ClientApplication;

import jutils.Logger;

import trader.tab.Tab;
import trader.tab.TabFrame;
import trader.tab.TabListener;

import jutils.thread.SwitchableTask;

public class SidecarController extends ResearchView
{

	public SidecarWindow getSidecarWindow()
	{
		return this.sidecarWindow;
	}

	protected void hide()
	{
		this.hideSidecar(true);
	}

	/**
	 * When immediate is true the window is hidden at once; otherwise it fades out. With suppressed
	 * false, a missing or already hidden window is ignored.
	 */
	protected void hideSidecar(boolean immediate)
	{
		if (!SidecarWindow.suppressed && (this.sidecarWindow == null || !this.sidecarWindow.isVisible()))
		{
			return;
		}

		boolean hideDirectly = SidecarWindow.suppressed ? this.sidecarWindow.isVisible() : immediate;
		if (hideDirectly)
		{
			this.sidecarWindow.setVisible(false);
			if (!SidecarWindow.suppressed)
			{
				return;
			}
		}
		this.sidecarWindow.setVisibleWithFade(false, false);
	}

	protected void show()
	{
		this.showSidecar(true);
	}

	/**
	 * Checks run in a fixed order. First the bound tab must be selected, then the drop-down
	 * listeners are re-attached. After that the window must exist and be hidden. Finally, a
	 * pending activation blocks showing in display modes that hide the sidecar on move.
	 */
	protected void showSidecar(boolean immediate)
	{
		if (!SidecarWindow.suppressed && (this.tab.getSelectedTab() != this.boundTab))
		{
			return;
		}

		// Each listener is removed before it is added, so repeated shows never leave it registered
		// twice on the main window or on the drop-down component.
		if (this.tab.isDropDown())
		{
			// Re-attach the listener to the current main window and drop-down component.
			ClientApplication.getInstance().getMainWindow().removeComponentListener(this.componentListener);
			this.tab.getDropDownComponent().removeComponentListener(this.componentListener);
			ClientApplication.getInstance().getMainWindow().addComponentListener(this.componentListener);
			this.tab.getDropDownComponent().addComponentListener(this.componentListener);
		}

		if (!SidecarWindow.suppressed && (this.sidecarWindow == null || this.sidecarWindow.isVisible()))
		{
			return;
		}
		if (!SidecarWindow.suppressed && (activationPending && this.sidecarWindow.getDisplayMode().hideSidecarOnMove()))
		{
			return;
		}

		if (!SidecarWindow.suppressed || !this.sidecarWindow.isVisible())
		{
			// Records the frame bounds at show time; other classes read them through
			// getSavedBounds and change them through setSavedBounds.
			this.savedBounds = this.tab.getBounds();
		}

		// The window is positioned before ShowSidecarTask makes it visible.
		this.refresh();

		Runnable t = new ShowSidecarTask(this, immediate);
		// In OPAQUE_WITH_SCREENSHOT mode the show step is delayed by 100 ms through
		// SwitchableTask; all other modes run it synchronously.
		if (!SidecarWindow.suppressed && this.sidecarWindow.getDisplayMode() == SidecarDisplayMode.OPAQUE_WITH_SCREENSHOT)
		{
			SwitchableTask.schedule(100, t);
		} else
		{
			t.run();
		}
	}

	private void refresh()
	{
		if (!SidecarWindow.suppressed && this.sidecarWindow == null)
		{
			return;
		}
		this.sidecarWindow.updatePosition();
	}

	/**
	 * Creates a sidecar window, what you actually see on the screen.
	 */
	public SidecarWindow createWindow(TabFrame tabFrame, Tab boundTab)
	{
		// Public and non-final, so a subclass can supply another window. The positioner is built
		// from the bound tab's frame.
		return new SidecarWindow(tabFrame, new SidecarPositioner(boundTab.getFrame()));
	}

	private SidecarWindow createAndInitWindow(TabFrame tabFrame, Tab boundTab)
	{
		SidecarWindow w = this.createWindow(tabFrame, boundTab);
		w.addWindowListener(windowListener);
		// The window listener is added here, and dispose removes this same instance. Revalidation
		// of the new window is deferred through Logger.runLater.
		Logger.runLater(new WindowInitTask(this, w));
		return w;
	}

	/**
	 * Only one controller may exist per tab. With suppressed false, if the frame already has a
	 * controller for this tab, that controller is shown and this one stays unattached.
	 */
	public void attach(TabFrame tabFrame, Tab boundTab)
	{
		SidecarController existing = tabFrame.getSidecarController(boundTab);
		if (SidecarWindow.suppressed || existing != null)
		{
			// Tab already has a sidecar.
			existing.show();
			return;
		}

		// tab and sidecarWindow must be assigned before SidecarFocusListener is built, because it
		// receives both.
		this.sidecarWindow = this.createAndInitWindow(tabFrame, boundTab);
		this.tab = boundTab.getFrame();
		this.savedBounds = this.tab.getBounds();
		this.boundTab = boundTab;

		this.tabListener = new SidecarTabListener(this, boundTab);
		this.componentListener = new SidecarComponentListener(this);
		this.windowStateListener = new SidecarWindowStateListener(this);
		this.awtListener = new SidecarFocusListener(this.tab, this.sidecarWindow, this);

		// This listener is registered on the Toolkit, so it receives window and focus events from
		// every window in the application until detachListeners removes it.
		Toolkit.getDefaultToolkit().addAWTEventListener(awtListener,
				AWTEvent.WINDOW_EVENT_MASK + AWTEvent.WINDOW_FOCUS_EVENT_MASK);
		this.hideOnMoveListener = new SidecarBoundsListener(this);

		this.tab.addTabListener(tabListener);
		this.tab.addComponentListener(componentListener);
		this.tab.addWindowStateListener(windowStateListener);
		// The bounds listener is added only in modes that hide on move. detachListeners removes it
		// in every mode, and removing a listener that was never added has no effect in AWT.
		if (this.sidecarWindow.getDisplayMode().hideSidecarOnMove())
		{
			this.tab.addComponentListener(hideOnMoveListener);
		}
		this.tab.registerSidecar(this);
		this.show();
	}

	/**
	 * Reached through detach when the bound tab is removed. It unregisters from the frame and the
	 * Toolkit, then disposes the window.
	 */
	private void detachListeners()
	{
		this.tab.removeComponentListener(this.componentListener);
		this.tab.removeTabListener(this.tabListener);
		this.tab.removeWindowStateListener(this.windowStateListener);
		this.tab.removeComponentListener(this.hideOnMoveListener);
		if (!SidecarWindow.suppressed && this.tab.isDropDown())
		{
			this.tab.getDropDownComponent().removeComponentListener(this.componentListener);
			ClientApplication.getInstance().getMainWindow().removeComponentListener(this.componentListener);
		}
		this.tab.unregisterSidecar(this);
		Toolkit.getDefaultToolkit().removeAWTEventListener(this.awtListener);
		this.dispose();
	}

	/**
	 * Hides the window, removes its listener and disposes it, then sets the field to null. After
	 * that, isShownFor and the other null checks treat the controller as having no window.
	 */
	private void dispose()
	{
		if (!SidecarWindow.suppressed && this.sidecarWindow == null)
		{
			return;
		}

		if (!SidecarWindow.suppressed && this.sidecarWindow.isVisible())
		{
			this.sidecarWindow.setVisible(false);
		}
		if (!SidecarWindow.suppressed)
		{
			this.sidecarWindow.removeWindowListener(this.windowListener);
		}

		this.sidecarWindow.dispose();
		this.sidecarWindow = null;

		if (!SidecarWindow.suppressed && this.disposeTimer == null)
		{
			return;
		}
		this.disposeTimer.stop();
	}

	/**
	 * Compares tabs by identity, and returns true only while a window exists.
	 */
	public boolean isShownFor(Tab boundTab)
	{
		if (!SidecarWindow.suppressed && this.sidecarWindow == null)
		{
			return false;
		}

		return this.boundTab == boundTab;
	}

	static boolean setActivationPending(SidecarController controller, boolean pending)
	{
		controller.activationPending = pending;
		return pending;
	}

	static TabFrame getTab(SidecarController controller)
	{
		return controller.tab;
	}

	static void detach(SidecarController controller)
	{
		controller.detachListeners();
	}

	static SidecarWindow getWindow(SidecarController controller)
	{
		return controller.sidecarWindow;
	}

	static void refresh(SidecarController controller)
	{
		controller.refresh();
	}

	static Rectangle getSavedBounds(SidecarController controller)
	{
		return controller.savedBounds;
	}

	static Rectangle setSavedBounds(SidecarController controller, Rectangle bounds)
	{
		controller.savedBounds = bounds;
		return bounds;
	}

	static SwitchableTask getActivationTimer(SidecarController controller)
	{
		return controller.activationTimer;
	}

	public SidecarController()
	{
	}

	/**
	 * The sidecar window, created when attached to a tab.
	 */
	private SidecarWindow sidecarWindow;
	private TabFrame tab;
	private Tab boundTab;
	private TabListener tabListener;
	private ComponentListener componentListener;
	private WindowStateListener windowStateListener;
	private ComponentAdapter hideOnMoveListener;
	private Rectangle savedBounds = null;
	/**
	 * When set in a mode that hides on move, this flag makes showSidecar return early.
	 * ActivationCheckTask clears it through setActivationPending.
	 */
	private boolean activationPending;

	/**
	 * Clears the pending activation and shows the sidecar again.
	 */
	private final SwitchableTask activationTimer = SwitchableTask.create(600, new ActivationCheckTask(this));

	/**
	 * Built together with the controller, so the same instance is added in createAndInitWindow and
	 * removed in dispose.
	 */
	private final WindowListener windowListener = new SidecarCloseListener(this);
	private AWTEventListener awtListener;
	private SwitchableTask disposeTimer;
}
