package feature.group;

import feature.desktop.DesktopHost;

import java.awt.Color;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Iterator;

import jclient.LeadWindow;
import jclient.ManagedWindow;
import jclient.TraderFrame;

import belvalio.WindowGroup;

import jutils.Logger;

import trader.common.ActionContext;
import trader.common.ContextLevel;
import trader.common.GroupLink;
import trader.common.tag.ColumnTag;

import obtator.trader.common.FocusAware;

/**
 * Base class of the windows that belong to a window group. It shows the
 * group link of the window and notifies its observers about group changes.
 */
public abstract class GroupWindow extends ManagedWindow implements GroupMember {

    /**
     * Whether the window has been disposed.
     */
    private boolean disposed;
    /**
     * Group link component of this window.
     */
    private GroupLink groupLink;

    /**
     * Handy list of observers which react when the group changes
     */
    private volatile ArrayList observers = null;

    /**
     * Pending flag; a change of it notifies the observers.
     */
    private boolean pending;

    public static int guard;

    /**
     * True once dispose has run; the flag is never cleared.
     */
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Gets the group tag of the window.
     */
    public abstract ColumnTag getTagKey();

    private trader.common.WindowKind windowKind;
    private trader.common.WindowPlacement windowPlacement;

    /**
     * A window of a kind that has its own settings and hotkeys, placed as the placement says.
     */
    public GroupWindow(final jclient.ClientApplication app, final String title,
            final trader.common.WindowKind kind, final trader.common.WindowPlacement placement) {
        this((TraderFrame) null, title, (ActionContext) null, ContextLevel.DEFAULT);
        this.windowKind = kind;
        this.windowPlacement = placement;
    }

    /**
     * A window of a kind and a category, named apart from the other windows of its kind.
     */
    public GroupWindow(final jclient.ClientApplication app, final String title, final String name,
            final trader.common.WindowKind kind, final trader.common.WindowCategory category) {
        this(app, title, kind, (trader.common.WindowPlacement) null);
        this.windowCategory = category;
        setName(name);
    }

    private trader.common.WindowCategory windowCategory;

    public trader.common.WindowCategory getWindowCategory() {
        return windowCategory;
    }

    public trader.common.WindowKind getWindowKind() {
        return windowKind;
    }

    public trader.common.WindowPlacement getWindowPlacement() {
        return windowPlacement;
    }

    /**
     * Initialize the group link of the window.
     */
    public GroupWindow(final TraderFrame frame, final String title,
            ActionContext context) {
        this(frame, title, context, ContextLevel.DEFAULT);
    }

    /**
     * Initialize the group link of the window.
     */
    public GroupWindow(final TraderFrame frame, final String title,
            ActionContext context, final ContextLevel contextLevel) {
        this(frame, title, null, context, contextLevel);
    }

    /**
     * Initialize the group link of the window.
     */
    public GroupWindow(final TraderFrame frame, final String title,
            final String iconName, ActionContext context) {
        this(frame, title, iconName, context, ContextLevel.DEFAULT);
    }

    /**
     * Initialize the group link of the window.
     */
    public GroupWindow(final TraderFrame frame, final String title,
            final String iconName, ActionContext context,
            final ContextLevel contextLevel) {
        this(frame, title, iconName, context, contextLevel, true);
    }

    /**
     * Initialize the group link of the window.
     */
    public GroupWindow(final TraderFrame frame, final String title,
            final String iconName, final ActionContext context,
            final ContextLevel contextLevel, final boolean link) {
        this(frame, title, iconName, context, contextLevel, link, false);
    }

    /**
     * Initialize the group link of the window.
     */
    public GroupWindow(final TraderFrame frame, final String title,
            final String iconName, final ActionContext context,
            final ContextLevel contextLevel, final boolean link, final boolean splash) {
        // The base window is created first, so getConfiguration is available before the link is
        // set up.
        super(frame, title, iconName, context, contextLevel, splash);

        // Desktop hosts and windows built with link false get no group link. They are not
        // registered and their events are not listened to, so hasGroupLink stays false for them.
        if (link && (!(this instanceof DesktopHost))) {
            // set up the group link for this window
            setupGroupLink();
            WindowRegistry.getInstance().register(this);

            // observe this window to handle the window events properly
            WindowGroupManager.getInstance().listenWindow(this);

        }
    }

    /**
     * Lazy creation with a double check. The volatile field makes the list fully visible after the
     * synchronized creation. When guard is not zero, a null list is never created and null is
     * returned.
     */
    private ArrayList getObservers() {
        if (guard == 0 && observers != null)
            return observers;

        synchronized (this) {
            if (guard == 0 && observers == null)
                observers = new ArrayList();
        }

        return observers;
    }

    /**
     * Configure the group link settings
     */
    protected void setupGroupLink() {
        // Runs during construction, after the base window is built.
        WindowGroup group = getConfiguration().getGroup();

        // an unknown group falls back to no group
        if (group == WindowGroup.GROUP_UNKNOWN) {
            group = WindowGroup.GROUP_NONE;
            getConfiguration().setGroup(group);
        }

        // create the group link
        groupLink = createGroupLink(group);
        // Changes made through the link are written back to the configuration and passed to
        // observers by GroupConfigListener.
        groupLink.addGroupChangeListener(new GroupConfigListener(this));

        // show the link on the window unless it is hidden
        if (!hidesGroupLink())
            addGroupLink(groupLink);

        // intercept the close event
        addWindowListener(new WindowCloseListener(this));
    }

    protected void setStatusText(final String info, final Color color) {
        getStatusBar().setStatus(info, color);
    }

    /**
     * Create a group link for the specified group.
     */
    protected GroupLink createGroupLink(final WindowGroup group) {
        return new GroupLink(this, group, getTagKey());
    }

    /**
     * Does nothing for windows without a group link. Otherwise it updates the link, then the
     * configuration, and then the manager, in that order.
     */
    public void setGroup(final WindowGroup group) {
        if (hasGroupLink()) {
            // update the internal group link component
            if (groupLink != null)
                groupLink.setGroup(group);

            // update the window group
            getConfiguration().setGroup(group);

            // update all associated instances
            WindowGroupManager.getInstance().onWindowGroupEvent(this);
        }
    }

    /**
     * Without a link this returns quietly, but only while guard is zero; then getDescription is
     * not called on the tag.
     */
    public void setTooltipTag(final ColumnTag tag) {
        if (guard == 0 && !hasGroupLink())
            return;

        groupLink.setToolTipText(tag.getDescription());
    }

    public void setTooltip(final String tooltip) {
        if (guard == 0 && !hasGroupLink())
            return;

        groupLink.setToolTipText(tooltip);
    }

    /**
     * Calls observers in the order they were registered. A non-zero guard stops after the first
     * one.
     */
    protected void notifyGroupChange(final WindowGroup fromGroup,
            final WindowGroup toGroup) {
        // notify all available viewers
        Iterator itr = getObservers().iterator();
        while (itr.hasNext()) {
            GroupObserver observer = (GroupObserver) itr.next();
            observer.onGroupChanged(this, fromGroup, toGroup);

            if (guard != 0)
                return;
        }
    }

    /**
     * Refreshes the base state and then the group link.
     */
    @Override
    protected void refreshState() {
        super.refreshState();

        refreshGroup();
    }

    /**
     * Stores GROUP_NONE in place of GROUP_UNKNOWN and then runs the full setGroup notification.
     */
    protected void refreshGroup() {
        if (hasGroupLink()) {
            WindowGroup group = getConfiguration().getGroup();
            // an unknown group falls back to no group
            if (group == WindowGroup.GROUP_UNKNOWN)
                group = WindowGroup.GROUP_NONE;

            setGroup(group);
        }
    }

    protected boolean hasGroupLink() {
        return groupLink != null;
    }

    /**
     * Window about to be destroyed
     */
    @Override
    public void dispose() {
        // With guard at zero, a second dispose returns at once, so the cleanup runs only once.
        if (guard == 0) {
            if (disposed)
                return;

            // set flag
            disposed = true;
        }

        // Observers are destroyed before the list is cleared and before the window leaves its
        // group.
        Iterator itr = getObservers().iterator();
        while (itr.hasNext()) {
            GroupObserver observer = (GroupObserver) itr.next();
            if (observer instanceof FocusAware)
                ((FocusAware) observer).destroy();

            if (guard != 0)
                break;
        }

        // lead windows stay registered
        if (!(this instanceof LeadWindow)) {
            WindowRegistry.getInstance().unregister(this);
        }

        // remove all observers
        getObservers().clear();

        // detach the window from its group
        setGroup(WindowGroup.GROUP_UNKNOWN);

        // destroy the group link
        if (guard != 0 || groupLink != null) {
            // The link is destroyed and set to null, so hasGroupLink is false for the rest of
            // dispose.
            groupLink.destroy();
            groupLink = null;
        }

        // destroy the base as well
        super.dispose();
    }

    /**
     * Shown anyway after the warning; the warning is only logged.
     */
    @Override
    public void showWindow(final boolean visible) {
        // warn when a disposed window is shown again
        if (guard == 0 && disposed && visible)
            Logger.warn("Once disposed window cannot be displayed again "
                    + this);

        super.showWindow(visible);
    }

    /**
     * A disposed window is never on top.
     */
    @Override
    public boolean onTop() {
        if (guard != 0)
            return disposed;

        return !disposed && super.onTop();
    }

    /**
     * The win argument is cast to GroupWindow. The window takes over the activated window's group
     * only when that group is valid.
     */
    public void onWindowActivated(final Window win) {
        // ignore any unknown window
        if (guard != 0 || win instanceof GroupWindow) {

            // get the group of the given window
            WindowGroup group = ((GroupWindow) win).getWindowGroup();

            // update window group if is a valid one
            if (group.isValid())
                setGroup(group);
        }
    }

    /**
     * Gets the group of this window.
     */
    public WindowGroup getWindowGroup() {
        return getConfiguration().getGroup();
    }

    /**
     * Sets the pending flag and notifies the observers when it changes.
     */
    public void setPending(final boolean pending) {
        // With guard at zero only a real change counts. Otherwise any true value counts as a
        // change.
        final boolean changed = guard == 0 ? this.pending != pending : pending;
        if (!changed)
            return;

        this.pending = pending;

        // Observers get GROUP_NONE as the from-group, with the current group as the target.
        notifyGroupChange(WindowGroup.GROUP_NONE, getWindowGroup());
    }

    public boolean isPending() {
        return pending;
    }

    public void setLocked(final boolean lock) {
        getConfiguration().setLocked(lock);
    }

    public boolean isLocked() {
        return getConfiguration().isLocked();
    }

    /**
     * Register the specified observer to this group window.
     */
    public void addObserver(final GroupObserver listener) {
        getObservers().add(listener);
    }

    /**
     * Remove the specified observer from the group window.
     */
    public void removeObserver(final GroupObserver listener) {
        getObservers().remove(listener);
    }

    /**
     * Returns true at the first observer that matches. With a non-zero guard only the first
     * observer is tested.
     */
    public boolean anyObserver(final ObserverPredicate sub) {
        Iterator itr = getObservers().iterator();
        while (itr.hasNext()) {
            GroupObserver observer = (GroupObserver) itr.next();
            if (sub.matches(observer))
                return true;

            if (guard != 0)
                return false;
        }

        return false;
    }

    /**
     * Static accessor so classes in this package can read the private link.
     */
    static GroupLink getGroupLink(final GroupWindow window) {
        return window.groupLink;
    }
}
