/*
 * Abstract tab that adapts a wintab context to the trader tab framework. A tab is built from a
 * context, takes a sequence id, and registers an observer with the context's config notifier when
 * a config exists; setView then installs the one view, wrapping it in a WintabPanel and a
 * HideColumnsTransition. Window-dependent answers (frame, window group, tab view) come from the
 * TabFrame found around the view, and only in FULL mode. Model features are probed by instanceof
 * against WintabModel, WintabPinnable, WintabFilter and WintabEnabledModel, and teardown runs once
 * through destroy, guarded by the destroyed flag.
 */
package veldaren.wintab;

import feature.group.GroupEvent;
import feature.group.GroupListener;
import feature.selector.Selector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.util.Observer;

import javax.swing.JComponent;
import javax.swing.JMenuBar;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.page.FeatureFlags;

import pelbetec.selection.ContractSelector;
import pelbetec.selection.SelectionProvider;

import belvalio.AbstractContent;
import belvalio.WindowGroup;

import veldaren.wintab.grid.WintabViewMode;

import jutils.Logger;

import trader.action.FrameAction;
import trader.common.Colors;
import trader.common.TabType;
import trader.configuration.data.TraderConfig;
import trader.tab.HideColumnsTransition;
import trader.tab.TabFrame;
import trader.tab.TabPanel;
import trader.tab.Tabable;

import obtator.trader.common.FocusAware;

public abstract class WintabTab
    extends Tabable
    implements WintabHost,
    GroupListener,
    FocusAware
{

    protected static final Object lock = new Object();

    /**
     * Shared by all tabs; each constructor call takes the current value as its id and then
     * advances it, so the first tab gets 0 and the second gets 1.
     */
    private static int instanceCount = 0;

    private final WintabContext context;
    private final int id;
    private final Selector selector = new Selector();

    private HideColumnsTransition tabHost;
    private WintabPanel panel;
    private Component view;
    /**
     * FULL until changed; setViewMode accepts only FULL and NONE, and COMPACT is reached only
     * through setCompactView.
     */
    private WintabViewMode viewMode = WintabViewMode.FULL;
    private Component focusTarget;
    /**
     * Null when the context had no config at construction.
     */
    private final Observer observer;
    /**
     * Set at the end of destroy; once it is true, destroy and onRemoved do nothing.
     */
    private boolean destroyed;

    public WintabTab(WintabContext context) {
        this(context, context.getContent());
    }

    public WintabTab(WintabContext context, AbstractContent content) {
        super(content);
        // The context is stored before getConfig is called, because getConfig reads it through
        // getContext.
        this.context = context;
        this.id = instanceCount++;
        // When a config exists, an observer built on this tab is added to its notifier; destroy
        // removes it again under the same check.
        if (getConfig() != null) {
            observer = new NewsItem(this);
            getConfig().getNotifier().addObserver(observer);
        } else {
            observer = null;
        }
    }

    public WintabContext getContext() {
        return context;
    }

    public Component getView() {
        return view;
    }

    protected HideColumnsTransition getTabHost() {
        return tabHost;
    }

    public WintabViewMode getViewMode() {
        return viewMode;
    }

    public int getId() {
        return id;
    }

    public void setFocusTarget(Component focusTarget) {
        this.focusTarget = focusTarget;
    }

    protected boolean isDestroyed() {
        return destroyed;
    }

    protected TraderConfig getConfig() {
        return getContext().getConfig();
    }

    public final TabFrame getWindowHost() {
        Window w = null;
        // Only a FULL-mode tab with a view looks for its window; in COMPACT or NONE mode, or
        // before setView, the result is null, and so are getTabView and getWindow, while
        // getWindowGroup falls back to GROUP_NONE.
        if (view != null && viewMode == WintabViewMode.FULL) {
            w = ContractSelector.findWindow(view);
        }

        // A window that is not a TabFrame, or no window at all, gives null.
        if (! (w instanceof TabFrame)) {
            return null;
        }
        return (TabFrame) w;
    }

    public void setView(Component view) {
        // The view can be set once; a later call logs a warning and keeps the first view.
        if (this.view != null) {
            Logger.warning("View override is not supported. View=" + this.view);
            return;
        }
        this.view = view;
        // WintabPanel reads this tab's context, which the constructor has already set; the panel
        // and the column host both wrap the same view, and the view goes into the panel's center.
        panel = new WintabPanel(this, WintabColorSchemaStyle.IBIS_BLACK);
        tabHost = new HideColumnsTransition(null, view);
        panel.add(view, BorderLayout.CENTER);
    }

    private boolean locked;

    /** Locks (pins) the tab in its place. */
    public void setFlag(boolean lock) {
        // The flag is stored, and the same value is passed on as the pin state of a pinnable
        // model.
        locked = lock;
        onPinStateChanged(lock);
    }

    public boolean isLocked() {
        return locked;
    }

    public void setViewMode(WintabViewMode viewMode) {
        // COMPACT and any other value are rejected here with a warning, leaving the mode
        // unchanged.
        if (viewMode == WintabViewMode.FULL || viewMode == WintabViewMode.NONE) {
            this.viewMode = viewMode;
        } else {
            Logger.warning("Unsupported mode:" + viewMode + " for:" + this);
        }
    }

    protected void setCompactView(Component view) {
        // Unlike setView, this neither checks for an existing view nor builds a panel or column
        // host, so getTabPanel and getClient keep whatever setView left, which is null if setView
        // was never called.
        this.viewMode = WintabViewMode.COMPACT;
        this.view = view;
    }

    @Override
    public void onRemoved(TabFrame frame) {
        // A tab that is already destroyed is skipped, so removal runs once; destroy runs before
        // the framework's own removal, and a FocusAware context is destroyed after it.
        if (destroyed) {
            return;
        }
        destroy();
        super.onRemoved(frame);
        if (context instanceof FocusAware) {
            ((FocusAware) context).destroy();
        }
        if (tabHost == null) {
            return;
        }
        tabHost.destroy();
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        // Uses the same check as the constructor, so the observer is removed only where a config
        // was present to hold it.
        if (getConfig() != null) {
            getConfig().getNotifier().deleteObserver(observer);
        }
        selector.destroy();
        // The panel and column host are null before setView, so each is torn down only when
        // present.
        if (panel != null) {
            panel.destroy();
        }
        if (tabHost != null) {
            tabHost.destroy();
        }
        if (view instanceof FocusAware) {
            ((FocusAware) view).destroy();
        }
        // Set last, after every part above is torn down, so a repeated call returns at the first
        // check.
        destroyed = true;
    }

    protected void onActiveConfigurationDataChanged() {
        // The enclosing TabFrame, if any, is told to update this tab before the view is refreshed.
        final Window window = SwingUtilities.getWindowAncestor(view);
        if (window instanceof TabFrame) {
            ((TabFrame) window).updateTab(this);
        }
        refreshView();
    }

    @Override
    public JMenuBar getMenuBar() {
        return null;
    }

    protected void restoreFocus() {
        if (focusTarget == null) {
            return;
        }
        // requestFocusInWindow asks for focus only within the window; requestFocus may also ask
        // for the window itself to take the focus.
        focusTarget.requestFocusInWindow();
        focusTarget.requestFocus();
    }

    public void refreshView() {
        // Expects a view to be set; a JComponent view is revalidated so its layout is redone
        // before the repaint.
        if (view instanceof JComponent) {
            ((JComponent) view).revalidate();
        }
        view.repaint();
    }

    public Component getTabView() {
        return getWindowHost();
    }

    public void setTabView(Component component) {
        // The tab view is the tab's window and cannot be replaced; this call only logs a warning.
        Logger.warning("Wintab tabables cannot be moved between frames");
    }

    public void updateFrameState() {
        WintabObservable model = context.getModel();
        // Only a pinnable model tracks this state: it is marked pinned when the tab has a TabFrame
        // and Colors.isNotIconified holds for that frame, and unpinned when there is no frame.
        if (!(model instanceof WintabPinnable)) {
            return;
        }
        WintabPinnable pinnable = (WintabPinnable) model;
        final TabFrame frame = getWindowHost();
        if (frame == null) {
            pinnable.setPinned(false);
        } else {
            pinnable.setPinned(Colors.isNotIconified((Frame) frame));
        }
    }

    @Override
    public void onPinStateChanged(boolean checked)
    {
        WintabObservable model = context.getModel();
        // A model that is not pinnable ignores the pin state.
        if (!(model instanceof WintabPinnable)) {
            return;
        }
        ((WintabPinnable) model).setPinned(checked);
    }

    public void onTabableReady() {
    }

    /** The tab itself follows its window group. */
    public Object getOwner() {
        return this;
    }

    /** The group's contract goes to the tab when its model takes it. */
    public boolean accepts(ErrorCodes contract) {
        // Delegates to acceptsSelection, so a model without a filter accepts every contract.
        return acceptsSelection(contract);
    }

    /** The icon context the tab's actions show; a tab with its own icon returns it. */
    public trader.common.ActionContext getActionContext() {
        return null;
    }

    public SelectionProvider getSelectionProvider() {
        return context.getSelectionProvider();
    }

    @Override
    public boolean isDetached() {
        return false;
    }

    @Override
    public boolean isWintab() {
        return true;
    }

    @Override
    public boolean supportsSelection(ErrorCodes selection) {
        WintabObservable model = context.getModel();
        // Only a WintabModel can support a selection, and only one that it reports as valid.
        return model instanceof WintabModel && ((WintabModel) model).isSelectionValid(selection);
    }

    @Override
    public GridCellPanel getClient() {
        // The column host built by setView; null until then.
        return tabHost;
    }

    @Override
    public JToolBar getToolBar() {
        return null;
    }

    @Override
    public TabPanel getTabPanel() {
        return panel;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public void setHighlighted(boolean highlighted) {
    }

    @Override
    public JPopupMenu getPopupMenu() {
        return null;
    }

    @Override
    public FrameAction createFrameAction(TabFrame frame, Runnable runnable) {
        return null;
    }

    @Override
    public boolean isPrintable() {
        return false;
    }

    @Override
    public TabType getTabType() {
        return TabType.STANDARD;
    }

    @Override
    public boolean isCloseable() {
        return true;
    }

    @Override
    public boolean isDuplicable() {
        return false;
    }

    @Override
    public boolean isLinkable() {
        return false;
    }

    @Override
    public boolean isExportable() {
        return false;
    }

    @Override
    public void onActivated() {
    }

    @Override
    public String getShortName() {
        return null;
    }

    @Override
    public void applyFont(Font font) {
        // The font goes to the display only; getDisplay comes from subclasses.
        getDisplay().setDisplayFont(font);
    }

    @Override
    public boolean isTabEnabled() {
        WintabObservable model = context.getModel();
        // A model without an enabled flag counts as enabled.
        return !(model instanceof WintabEnabledModel) || ((WintabEnabledModel) model).isEnabled();
    }

    public void onGroupChanged(GroupEvent e) {
        // Group changes reach only a WintabModel; any other model logs a warning.
        if (!(getContext().getModel() instanceof WintabModel)) {
            Logger.warning("Unexpected model:" + getContext().getModel());
            return;
        }
        // An empty group selection, as ErrorCodes.isEmpty reports it, leaves the current selection
        // in place.
        if (! ErrorCodes.isEmpty(e.getSelection())) {
            ((WintabModel) getContext().getModel()).setSelection(e.getSelection());
        }
    }

    public boolean acceptsSelection(ErrorCodes selection) {
        return !(getContext().getModel() instanceof WintabFilter)
            || ((WintabFilter) getContext().getModel()).accepts(selection);
    }

    public Window getWindow() {
        return getWindowHost();
    }

    public WindowGroup getWindowGroup() {
        TabFrame w = getWindowHost();
        if (w == null) {
            return WindowGroup.GROUP_NONE;
        }
        return w.getWindowGroup();
    }

    // Wintab is available when either feature flag is set
    protected static boolean isWintabAvailable() {
        return FeatureFlags.isWintabEnabled()
                || FeatureFlags.isWintabPreview();
    }

    protected static ClientApplication getTraderApp() {
        return ClientApplication.getInstance();
    }

    public static boolean compatMode = false;

    private trader.tab.TabWindow tabWindow;
    private boolean tabActive;

    /** The application the tab belongs to. */
    protected static ClientApplication getApplication() {
        return getTraderApp();
    }

    /** The trader settings the tab reads; the context's config. */
    protected TraderConfig getTraderConfig() {
        return getConfig();
    }

    /** The tab's title; its display name. */
    public String getTitle() {
        return getDisplayName();
    }

    /** The name of the tab's kind, as its window shows it. */
    public String getTypeName() {
        return getDisplayName();
    }

    public boolean isDetachable() {
        return false;
    }

    public boolean isResizable() {
        return false;
    }

    public boolean isMovable() {
        return false;
    }

    /** True for a tab shown in a side window beside its owner. */
    public boolean isSidecar() {
        return false;
    }

    /** The content the tab saves; its active content. */
    public AbstractContent getTabContent() {
        return getActiveContent();
    }

    /**
     * The tab window the tab is shown in; initializing is true while the window is being built.
     */
    protected void setWindow(trader.tab.TabWindow window, boolean initializing) {
        tabWindow = window;
    }

    /** The tab window set by setWindow; null before. */
    public trader.tab.TabWindow getOwnerWindow() {
        return tabWindow;
    }

    /** The tab's view went away; a tab holding updates for it drops them. */
    public void onTabableRemoved() {
    }

    /** The user renamed the tab; a tab that keeps a description stores it. */
    public void onDescriptionChanged(String description) {
    }

    /** The tab's items may be used or not. */
    public void setItemsEnabled(boolean enable) {
        if (view != null) {
            // Only the view itself changes state; Component.setEnabled does not pass the change on
            // to its children.
            view.setEnabled(enable);
        }
    }

    /** An event of the tab's window (activation, focus, closing). */
    public void onWindowEvent(java.awt.event.WindowEvent e) {
        // Activation sets the flag; deactivation clears it and then calls onDeactivate; other
        // window events are ignored.
        if (e.getID() == java.awt.event.WindowEvent.WINDOW_ACTIVATED) {
            setTabActive(true);
        } else if (e.getID() == java.awt.event.WindowEvent.WINDOW_DEACTIVATED) {
            setTabActive(false);
            onDeactivate();
        }
    }

    public void setTabActive(boolean isActive) {
        tabActive = isActive;
    }

    public boolean isTabActive() {
        return tabActive;
    }

    /** The tab's window lost the focus. */
    protected void onDeactivate() {
        // onWindowEvent has already cleared the flag before calling this, so a subclass that
        // overrides it still sees the tab as inactive.
        tabActive = false;
    }

    /** The page the tab belongs to; the context when it is one. */
    public TabOwner getTabOwner() {
        // Null when the context is not a TabOwner.
        return context instanceof TabOwner ? (TabOwner) context : null;
    }

    /** The page of rows the tab shows; its client. */
    public GridCellPanel getCellPanel() {
        return getClient();
    }

}
