/*
 * JDialog base that routes visibility and front ordering through WindowManager, keeps a bound
 * on-top flag, a WindowStatus built from the given flags and a process-wide instance id, and
 * reports hiding and showing to the client's StatusHandler once the application is active and
 * logged in. Every constructor chains to one of two main ones, one for a Frame owner and one for a
 * Dialog owner. Subclasses set their identity through getBaseName and getBaseFlags. The public
 * static controlFlag, also read by other classes in this package, picks between paths; the steps
 * described here are those taken at its initial value 0.
 */
package veldaren;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JDialog;
import javax.swing.RootPaneContainer;

import feature.messages.ChoiceDialogs;
import jclient.BoundsAdjuster;
import jclient.ClientApplication;
import jclient.status.StatusHandler;
import veldaren.plaf.WindowDecorator;
import jutils.Logger;
import jutils.ModalGuard;
import trader.common.FrameUtils;
import trader.common.WindowFlags;
import trader.common.WindowStatus;
import obtator.desktop.DesktopHandle;
import obtator.jclient.DesktopAware;
import obtator.jclient.TwsWindow;
import obtator.veldaren.WindowName;
import obtator.jutils.WindowManager;
import obtator.jutils.WindowUtils;

/**
 * Base dialog that keeps its status, its on-top state and its owner. A window
 * type uses a base name to identify itself: {@link #getBaseName()}.
 */
public class BaseDialog extends JDialog implements WindowHost, TwsWindow, DesktopAware
{

	// -------------------------- window properties ------------------------

	public boolean onTop()
	{
		// Set by setOnTop; registerListeners sets it for a dialog that is modal at construction,
		// and setModal(true) sets it later.
		return onTopFlag;
	}

	public boolean isPopup()
	{
		return false;
	}

	public DesktopHandle getDesktop()
	{
		// No desktop handle is given, and isPopup and isDocked are fixed false as well.
		return null;
	}

	public WindowStatus getStatus()
	{
		return status;
	}

	public boolean isDocked()
	{
		return false;
	}

	public final int getWindowFlags()
	{
		return getBaseFlags();
	}

	// ------------------------------ private members --------------------------------

	public static int controlFlag = 0;
	private boolean onTopFlag;
	/**
	 * The owner exactly as passed in; for a Frame, super receives FrameUtils.resolveOwner(owner)
	 * instead, so this may differ from getOwner().
	 */
	private final Window owner;
	private final WindowStatus status;
	private static final String BASE_DIALOG_NAME = "JTS_BASE_DIALOG";
	/**
	 * Shared by all instances; getAndIncrement hands out 0, 1, 2 and so on in creation order, with
	 * no repeats across threads.
	 */
	private static AtomicInteger instanceCounter = new AtomicInteger();
	private final String instanceId;

	/**
	 * One close adapter per dialog, added by registerListeners.
	 */
	private final WindowAdapter windowListener = new WindowCloseAdapter(this);

	// ------------------------------- constructors ----------------------------------

	public BaseDialog(final Frame owner)
	{
		// The null is cast so that the WindowName overload is chosen over the String one, which
		// would otherwise be ambiguous.
		this(owner, (WindowName)null, false);
	}

	// --------------------------------------------------------------------------------
	public BaseDialog(final Dialog owner)
	{
		this(owner, (WindowName)null, false);
	}

	// --------------------------------------------------------------------------------
	public BaseDialog(final Frame owner, final boolean modal)
	{
		this(owner, (WindowName)null, modal);
	}

	// --------------------------------------------------------------------------------
	public BaseDialog(final Frame owner, final WindowName name)
	{
		this(owner, name, false);
	}

	// --------------------------------------------------------------------------------
	public BaseDialog(final Frame owner, final String name)
	{
		this(owner, name, false);
	}

	// --------------------------------------------------------------------------------
	public BaseDialog(final Frame owner, final String name, final boolean modal)
	{
		// Even a null String is wrapped, so the main constructor receives a non-null WindowName
		// and takes its named branch.
		this(owner, new WindowName(name), modal);
	}

	// --------------------------------------------------------------------------------
	public BaseDialog(final jclient.ClientApplication app, final String name, final Frame owner, final String title,
			final boolean modal, final trader.common.WindowType type)
	{
		// Set through the overridden setTitle, so the component name taken from name is replaced
		// by the title.
		this(owner, name, modal);
		setTitle(title);
	}

	// --------------------------------------------------------------------------------
	public BaseDialog(final Frame owner, final WindowName name, final boolean modal)
	{
		this(owner, name, modal, WindowFlags.DEFAULT);
	}

	// --------------------------------------------------------------------------------
	public BaseDialog(final Frame owner, final WindowName name, final boolean modal,
			final WindowFlags flags)
	{
		// The title is name.toString(), or null for an unnamed dialog.
		super(FrameUtils.resolveOwner(owner), (name != null) ? name.toString() : null, modal);
		this.owner = owner;
		instanceId = String.valueOf(instanceCounter.getAndIncrement());
		status = new WindowStatus(this, flags);
		if (name != null)
		{
			setName(name.getName());
			// Only named, Frame-owned dialogs get a WindowBinding, and only when attachListener
			// finds a decorator.
			attachListener(new WindowBinding(this, this, name));
		}
		// Adds the close adapter, then either the on-top state or an activation listener,
		// depending on the modality already given to super.
		registerListeners();
	}

	// --------------------------------------------------------------------------------
	protected void attachListener(final WindowAttachment l)
	{
		// WindowDecorator.of may yield null for this root pane; the attachment is then dropped
		// without error.
		final WindowDecorator wd = WindowDecorator.of((RootPaneContainer) this);
		if (wd != null)
			wd.attach(l);
	}

	// --------------------------------------------------------------------------------
	public BaseDialog(final Dialog owner, final boolean modal)
	{
		this(owner, (WindowName)null, modal);
	}

	// --------------------------------------------------------------------------------
	public BaseDialog(final Dialog owner, final WindowName name, final boolean modal)
	{
		this(owner, name, modal, WindowFlags.DEFAULT);
	}

	// --------------------------------------------------------------------------------
	public BaseDialog(final Dialog owner, final String name, final boolean modal)
	{
		this(owner, name, modal, WindowFlags.DEFAULT);
	}

	// --------------------------------------------------------------------------------
	public BaseDialog(final Dialog owner, final String name, final boolean modal,
			final WindowFlags flags)
	{
		this(owner, new WindowName(name), modal, flags);
	}

	// --------------------------------------------------------------------------------

	public BaseDialog(final Dialog owner, final WindowName name, final boolean modal,
			final WindowFlags flags)
	{
		// Unlike the Frame path, the Dialog owner goes to super unchanged and no WindowBinding is
		// attached.
		super(owner, name != null ? name.toString() : null, modal);
		this.owner = owner;
		instanceId = String.valueOf(instanceCounter.getAndIncrement());
		status = new WindowStatus(this, flags);
		// set BaseDialog instance name
		if (controlFlag == 0)
		{
			if (name != null)
				setName(name.getName());
			// Listeners are registered here only while controlFlag is 0.
			registerListeners();
		}
	}

	// a visible owner only gets the focus; otherwise the desktop that holds
	// the owner is refreshed
	private void activateOwner()
	{
		if (controlFlag == 0)
		{
			// Nothing to do when Logger.same matches the stored owner with the AWT owner.
			if (Logger.same((Object) owner, (Object) getOwner()))
				return;
			if (owner != null && owner.isVisible())
			{
				owner.requestFocusInWindow();
				return;
			}
			// A hidden owner that cannot supply a desktop is left alone.
			if (!(owner instanceof DesktopAware))
				return;
		}
		final DesktopAware aware = (DesktopAware) owner;
		DesktopHandle desktop = aware.getDesktop();
		if (controlFlag == 0)
		{
			// An owner with no desktop has nothing to refresh.
			if (desktop == null)
				return;
			desktop = aware.getDesktop();
		}
		desktop.refresh();
	}

	// --------------------------------------------------------------------------------
	@Override
	public final void setTitle(final String t)
	{
		// The component name follows the title, so calling this replaces any name set from a
		// WindowName.
		setName(t);
		super.setTitle(t);
	}

	// --------------------------------------------------------------------------------
	public final void setWindowName(final WindowName name)
	{
		// Name and title come from different parts of the WindowName; super.setTitle is called
		// directly so the override does not overwrite the name with the title.
		setName(name.getName());
		super.setTitle(name.toString());
	}

	// --------------------------------------------------------------------------------

	private void registerListeners()
	{
		addWindowListener(windowListener);
		// Uses the modality given at construction; a later setModal(true) sets on-top itself, but
		// a dialog created non-modal keeps its activation listener.
		if (isModal())
		{
			// modal dialogs are put on top
			setOnTop(true);
		}
		else
		{
			// register activation listener. the listener will never be
			// removed
			addWindowListener(new WindowActivationListener(this));
		}
	}

	// --------------------------------------------------------------------------------
	private StatusHandler getStatusHandler()
	{
		// Null unless the application is active and ClientApplication.current() reports a login;
		// callers then skip their report.
		boolean ready = ClientApplication.isActive();
		if (controlFlag == 0)
		{
			if (!ready)
				return null;
			ready = ClientApplication.current().isLoggedIn();
		}
		if (!ready)
			return null;
		return ClientApplication.current().statusHandler();
	}

	// --------------------------------------------------------------------------------
	@Override
	public void dispose()
	{
		if (controlFlag == 0)
		{
			// Hiding goes through the overridden setVisible, so WindowManager handles the hide
			// before tracking is dropped and super.dispose runs.
			if (isVisible())
			{
				setVisible(false);
			}
			WindowUtils.track(this, false);
		}
		super.dispose();
	}

	// --------------------------------------------------------------------------------
	private void notifyShown()
	{
		// The report is skipped when no status handler is available, for example before login.
		StatusHandler sh = getStatusHandler();
		if (controlFlag == 0)
		{
			if (sh == null)
				return;
			sh = getStatusHandler();
		}
		sh.addWindow((Window) this);
	}

	// --------------------------------------------------------------------------------
	private void notifyHidden()
	{
		// As in notifyShown, no handler means no report.
		StatusHandler sh = getStatusHandler();
		if (controlFlag == 0)
		{
			if (sh == null)
				return;
			sh = getStatusHandler();
		}
		sh.removeWindow((Window) this);
	}

	// --------------------------------------------------------------------------------
	@Override
	public void setModal(final boolean state)
	{
		boolean mode = state;
		if (controlFlag == 0)
		{
			// Modality is stored first; only turning it on touches the on-top flag, so
			// setModal(false) after setModal(true) leaves onTop() true.
			super.setModal(mode);
			// only modal dialogs are put on top here
			if (!state)
				return;
			mode = true;
		}
		setOnTop(mode);
	}

	// --------------------------------------------------------------------------------
	public void setOnTop(final boolean state)
	{
		final boolean oldProp = onTopFlag;
		onTopFlag = state;
		// The boolean firePropertyChange sends nothing when the old and new values are equal, so
		// setting the same state twice notifies no one.
		firePropertyChange("tws_ontop", oldProp, onTopFlag);
	}

	// --------------------------------------------------------------------------------
	// releases the modal guard before a modal dialog other than a
	// ChoiceDialogs is shown
	@Override
	public void show()
	{
		if (controlFlag == 0)
		{
			// super.show blocks for a modal dialog until it is hidden, so the guard release and
			// log flush must come before it.
			if (isModal() && !(this instanceof ChoiceDialogs))
			{
				ModalGuard.release();
				Logger.flush();
			}
		}
		super.show();
	}

	// --------------------------------------------------------------------------------
	public void setVisibleInternal(final boolean state)
	{
		// Tracking is updated before the real visibility change, in both directions.
		WindowUtils.track(this, state);
		try
		{
			// Calls the JDialog setVisible directly, so WindowManager is not consulted; showing
			// through this path sends no shown report.
			super.setVisible(state);
		}
		finally
		{
			if (!state)
				notifyHidden(); // ensures that hidden will always happen
		}
	}

	// --------------------------------------------------------------------------------
	// visibility is handled by the window manager
	@Override
	public void setVisible(final boolean state)
	{
		// The DesktopAware cast holds because this class implements that interface;
		// setVisibleInternal is the direct route.
		WindowManager.instance().setVisible((DesktopAware) this, state);
	}

	// --------------------------------------------------------------------------------
	public void bringToFront()
	{
		// Calls Window.toFront directly, unlike the overridden toFront, which goes through
		// WindowManager.
		super.toFront();
	}

	// --------------------------------------------------------------------------------
	@Override
	public void toFront()
	{
		WindowManager.instance().bringToFront((DesktopAware) this);
	}

	// --------------------------------------------------------------------------------

	public int getBaseFlags()
	{
		// Default 0; getWindowFlags is final and returns this value, so subclasses change their
		// flags by overriding here.
		return 0;
	}

	// --------------------------------------------------------------------------------
	public String getBaseName()
	{
		// Default identity shared by every dialog that does not override it.
		return BASE_DIALOG_NAME;
	}

	// --------------------------------------------------------------------------------
	public String getInstanceId()
	{
		return instanceId;
	}

	// --------------------------------------------------------------------------------
	public boolean isStatusNamed()
	{
		return false;
	}

	// --------------------------------------------------------------------------------
	@Override
	public void setBounds(int x, int y, int w, int h)
	{
		// BoundsAdjuster.adjust receives this Rectangle and may change it in place; its fields,
		// not the raw arguments, are applied.
		Rectangle rect = new Rectangle(x, y, w, h);
		BoundsAdjuster.adjust(rect);
		super.setBounds(rect.x, rect.y, rect.width, rect.height);
	}

	// --------------------------------------------------------------------------------
	static void activateOwnerOf(final BaseDialog window)
	{
		// These static wrappers let other package classes call the private activateOwner,
		// notifyShown and notifyHidden.
		window.activateOwner();
	}

	// --------------------------------------------------------------------------------
	static void notifyShownOf(final BaseDialog window)
	{
		window.notifyShown();
	}

	// --------------------------------------------------------------------------------
	static void notifyHiddenOf(final BaseDialog window)
	{
		window.notifyHidden();
	}
}
