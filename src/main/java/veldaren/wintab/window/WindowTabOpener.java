/*
 * Places tabs of one tab class into tab windows held in a registry of window slots. Opening first
 * tries to activate an existing tab whose window fits the selection's window group. Only when no
 * tab fits does it look up a slot and create or reuse a window there. openWindows scans the slots
 * for distinct tab windows that contain the class, and the bulk operations (close, visibility,
 * font, repaint) each walk that list. Saved configurations are replayed through restoreWindow,
 * which builds a DefaultTabWindow from the first content, resets bounds that are missing or off
 * screen, and shows the window now or once startup finishes.
 */
package veldaren.wintab.window;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JFrame;

import jclient.ClientWindow;
import jclient.DefaultTabWindow;
import jclient.ErrorCodes;

import pelbetec.selection.HotkeySelection;

import belvalio.AbstractContent;
import belvalio.WindowConfiguration;
import belvalio.WindowGroup;

import veldaren.wintab.ResearchView;
import veldaren.wintab.ResultListener;
import veldaren.wintab.TabComponent;
import veldaren.wintab.WindowTab;

import jutils.Logger;

import trader.common.SlotIterator;
import trader.common.WindowBounds;
import trader.common.WindowSlot;
import trader.constrained.ConstrainedFrameOption;
import trader.constrained.ConstrainedWindowOpener;
import trader.constrained.FrameConstraint;
import trader.tab.MainFrameInfo;
import trader.tab.Tab;
import trader.tab.TabInsertMode;
import trader.tab.TabList;
import trader.tab.TabWindow;

/**
 * Subclasses supply the two frame constraints used for slot lookup and two ways to build a
 * ResearchView: one from saved content when restoring, and one blank for new slot windows and
 * createTab.
 */
public abstract class WindowTabOpener extends ConstrainedWindowOpener
{
    /**
     * Key for this opener's windows: it is passed to createWindow, to the DefaultTabWindow
     * constructor and to forEachSavedWindow, which looks up saved configurations by it.
     */
    private final String name;
    /**
     * Windows are tested with containsTab(tabClass), tabs with isAssignableFrom, so findTabOfClass
     * also matches subclasses of tabClass.
     */
    private final Class tabClass;

    /**
     * Both constraints are created anew on each activateInGroup call and handed together to
     * findSlot.
     */
    protected abstract FrameConstraint createFrameOption();
    protected abstract ConstrainedFrameOption createConstrainedFrameOption();

    public String getName()
    {
        return name;
    }

    /**
     * applyContent calls this with the saved content; createSlotTabGroup builds the blank view for
     * empty slots and for createTab.
     */
    protected abstract ResearchView createTabGroup(AbstractContent content);
    protected abstract ResearchView createSlotTabGroup();

    protected boolean isAutoCreate()
    {
        return true;
    }

    public WindowTabOpener(String name, Class tabClass)
    {
        this.name = name;
        this.tabClass = tabClass;
    }

    /**
     * activationWindowSize goes to the superclass constructor; the two-argument constructor uses
     * the superclass's no-argument one instead.
     */
    public WindowTabOpener(String name, Class tabClass, int activationWindowSize)
    {
        super(activationWindowSize);
        this.name = name;
        this.tabClass = tabClass;
    }

    @Override
    protected boolean accepts(ClientWindow window)
    {
        // Only tab windows that already hold a tab of tabClass are accepted; any other client
        // window is rejected.
        return window instanceof TabWindow && ((TabWindow) window).containsTab(tabClass);
    }

    /** The tab windows in the slots that hold a tab of this opener. */
    public List openWindows()
    {
        List windows = new ArrayList();
        SlotIterator it = slotIterator();
        while (it.hasNext())
        {
            Object window = it.next().getWindow();
            // Empty slots and non-tab windows fail the instanceof test; the contains check keeps a
            // window listed once even if several slots yield it.
            if (window instanceof TabWindow && ((TabWindow) window).containsTab(tabClass) && !windows.contains(window))
            {
                windows.add(window);
            }
        }
        return windows;
    }

    public boolean hasOpenWindows()
    {
        // Builds the whole list on every call.
        return !openWindows().isEmpty();
    }

    public void closeWindows()
    {
        // The loop runs over a separate list built beforehand, so disposing a window does not
        // interfere with the slot scan.
        for (Object window : openWindows())
        {
            ((TabWindow) window).dispose();
        }
    }

    public void setAlwaysOnTop(boolean onTop)
    {
        for (Object window : openWindows())
        {
            ((TabWindow) window).setAlwaysOnTop(onTop);
        }
    }

    public void setVisible(boolean visible)
    {
        for (Object window : openWindows())
        {
            ((TabWindow) window).setVisible(visible);
        }
    }

    /**
     * validate follows setFont so the layout picks up the new font metrics.
     */
    public void setFont(java.awt.Font font)
    {
        for (Object window : openWindows())
        {
            ((TabWindow) window).setFont(font);
            ((TabWindow) window).validate();
        }
    }

    public void refreshAll()
    {
        for (Object window : openWindows())
        {
            ((TabWindow) window).validate();
            ((TabWindow) window).repaint();
        }
    }

    /**
     * Only stored and returned here.
     */
    private boolean linked;

    /** New windows join the window group of the selection they are opened from. */
    public void setLinked(boolean linked)
    {
        this.linked = linked;
    }

    public boolean isLinked()
    {
        return linked;
    }

    /** Saves the program's settings, which keep the windows' layout. */
    public void saveState()
    {
        // If the application offers no ApplicationFactory service, nothing is saved.
        trader.common.factory.ApplicationFactory factory = getApplication().service(trader.common.factory.ApplicationFactory.class);
        if (factory != null)
        {
            factory.saveSettings(false);
        }
    }

    public trader.common.factory.WindowFactory getFactory()
    {
        // Returns a new factory bound to this opener on every call.
        return new OpenerWindowFactory(this);
    }

    /** A tab of this opener for the page. */
    public trader.tab.TabState createTab(jclient.GridCellPanel page)
    {
        return new OpenedTab(createSlotTabGroup(), page);
    }

    /** Shows the contract in a tab of this opener; the selection's group goes to a new window. */
    public void openWindow(ErrorCodes errorCodes, pelbetec.selection.SelectionSource source)
    {
        // Sources that are not a HotkeySelection are opened with a null selection, so no group is
        // taken and the slot lookup uses GROUP_NONE.
        activate(errorCodes, source instanceof HotkeySelection ? (HotkeySelection) source : null);
    }

    /** Shows the contract in a tab of this opener: an open one, or a new window's. */
    public void openWindow(ErrorCodes errorCodes, HotkeySelection selection)
    {
        activate(errorCodes, selection);
    }

    protected void activate(ErrorCodes errorCodes, HotkeySelection selection)
    {
        // Reusing an existing tab always comes first; a new or slot window is used only when no
        // tab was activated.
        if (!activateExistingTabs(errorCodes, selection))
        {
            activateInGroup(errorCodes, selection);
        }
    }

    private void activateInGroup(ErrorCodes errorCodes, HotkeySelection selection)
    {
        // group stays null unless the selection carries a valid group.
        WindowGroup group = null;
        if (selection != null && WindowGroup.isValid(selection.getGroup()))
        {
            group = selection.getGroup();
        }

        // the slot lookup needs a group, the window keeps the selection's one
        WindowGroup slotGroup = group == null ? WindowGroup.GROUP_NONE : group;

        // When findSlot yields null, no window is created and only a warning is logged.
        WindowSlot segmentSlot = findSlot(slotGroup, createFrameOption(), createConstrainedFrameOption());
        if (segmentSlot != null)
        {
            TabWindow window = createWindowInSlot(segmentSlot, errorCodes);
            // onWindowCreated runs before setGroup, so the hook sees the window before its group
            // is set; setGroup gets null, not GROUP_NONE, when the selection had no valid group.
            onWindowCreated(window, selection);
            window.setGroup(group);
        }
        else
        {
            Logger.warn("No WindowSlot available for " + name + ": group=" + group);
        }
    }

    /**
     * Called after a new window is created.
     * The default implementation does nothing.
     */
    protected void onWindowCreated(TabWindow window, HotkeySelection selection)
    {
        // default: no-op
    }

    /**
     * Returns the window for the given slot. An empty slot gets a new window
     * holding a new tab; for an occupied slot the existing window is returned
     * and a tab of this opener's class in it, if any, is activated later.
     *
     * @param slot the window slot to use
     * @param errorCodes error codes for the setup callback
     * @return the created or existing window
     */
    protected TabWindow createWindowInSlot(WindowSlot slot, ErrorCodes errorCodes)
    {
        if (slot.isEmpty())
        {
            ResearchView tabGroup = createSlotTabGroup();
            TabComponent window = tabGroup.getComponent();

            // atw is null when the component is not a FrameBoundTab; createWindow then receives
            // null window options. The component must also be a Tab for the cast below.
            FrameBoundTab atw = window instanceof FrameBoundTab
                ? (FrameBoundTab) window : null;

            return createWindow(slot, name, (Tab) window,
                new SlotWindowSetup(this, atw, window, tabGroup, errorCodes),
                atw != null ? atw.getWindowOptions() : null);
        }
        else
        {
            // Occupied slot: the window already there is reused rather than replaced.
            TabWindow tw = (TabWindow) slot.getWindow();
            WindowTab atw = findTabOfClass(tw);
            if (atw != null)
            {
                final FrameBoundTab activatedTab = atw instanceof FrameBoundTab
                    ? (FrameBoundTab) atw
                    : null;
                // Activating the found tab is deferred through Logger.invokeLater; the window is
                // returned at once either way, even when it holds no tab of this class.
                Logger.invokeLater(
                    new ExistingTabActivation(this, atw, errorCodes,
                        activatedTab));
                return tw;
            }
            return tw;
        }
    }

    /**
     * Returns the window of the tab picked by the filter, or null.
     *
     * @param errorCodes error codes passed to the filter
     * @return the window, or null
     */
    protected TabWindow findTabWindow(ErrorCodes errorCodes)
    {
        // The result is a Tab despite the variable name; its window is returned, or null when the
        // filter matches nothing.
        Tab slot = findTab(
            new TabWindowFilter(this, errorCodes));
        return slot == null ? null : (TabWindow) slot.getWindow();
    }

    /**
     * Scans the given window for a tab of this opener's class and returns it.
     */
    private WindowTab findTabOfClass(TabWindow window)
    {
        WindowTab atw = null;
        TabList tabStack
            = window.getTabs();

        // Tabs are scanned in list order and the first assignable one wins; null when none
        // matches.
        for (int i = 0; i < tabStack.size(); i++)
        {
            Tab tab = tabStack.get(i);
            if (tabClass.isAssignableFrom(tab.getClass()))
            {
                atw = (WindowTab) tab;
                break;
            }
        }
        return atw;
    }

    /**
     * Returns all tabs matching this opener's tab class across all windows.
     */
    private List findAllTabs()
    {
        // Copies the filter's matches into a new list, casting each to WindowTab, so every match
        // must be a WindowTab.
        List tabList = findTabs(
            new TabClassFilter(this));

        List matches = new ArrayList();
        for (Iterator it = tabList.iterator(); it.hasNext();)
        {
            matches.add((WindowTab) it.next());
        }
        return matches;
    }

    /**
     * Activates the first existing tab of this class that fits the selection's
     * group and brings its frame to the front.
     *
     * @return true if a tab was activated
     */
    private boolean activateExistingTabs(ErrorCodes errorCodes, HotkeySelection selection)
    {
        List alarmTabs = findAllTabs();
        // Nothing to reuse, so the caller goes on to open a new window.
        if (alarmTabs == null || alarmTabs.isEmpty())
        {
            return false;
        }
        boolean result = false;

        WindowGroup groupForTab = null;
        if (selection != null && WindowGroup.isValid(selection.getGroup()))
        {
            groupForTab = selection.getGroup();
        }

        // try to match group with existing tabs
        for (Iterator it = alarmTabs.iterator(); it.hasNext();)
        {
            WindowTab atw = (WindowTab) it.next();
            // Decision per tab: with no group and a group-agnostic opener, any tab fits. Otherwise
            // a tab fits if its window's group is the same object as groupForTab. A mismatch is
            // skipped when the opener is group-agnostic or the selection has a group. With no
            // group and a non-agnostic opener, a mismatched tab fits only if its window is the one
            // findTabWindow picks. Example: selection group G, tabs in windows of groups H then G;
            // H is skipped and the G tab is activated.
            if (groupForTab == null && isGroupAgnostic())
            {
                // any tab will do
            }
            else if (groupForTab != atw.getWindow().getGroup())
            {
                if (isGroupAgnostic() || groupForTab != null)
                {
                    continue;
                }
                if (atw.getWindow() != findTabWindow(errorCodes))
                {
                    continue;
                }
            }

            atw.activate();
            // Unless the codes are silent, they go to the tab controller's listener, which must be
            // a ResultListener.
            if (!ErrorCodes.isSilent(errorCodes))
            {
                ((ResultListener) atw.getController().getListener()).handle(errorCodes);
            }

            // A tab with no frame is still activated; it just isn't brought to the front.
            JFrame frame = atw.getFrame();
            if (frame != null)
            {
                frame.toFront();
            }
            result = true;
            // Only the first fitting tab is activated.
            break;
        }

        return result;
    }

    public void restoreWindows(boolean ignoredFirst)
    {
        // Each saved configuration stored under this opener's name is handed to a WindowRestorer,
        // which calls back through accessRestoreWindow.
        forEachSavedWindow(name,
            new WindowRestorer(this));
    }

    /**
     * Restores a single saved window configuration.
     */
    private void restoreWindow(WindowSlot slot, WindowConfiguration windowConfig)
    {
        try
        {
            // Configurations that say they should not be restored are skipped.
            if (!windowConfig.shouldRestore())
            {
                return;
            }

            // Only the content at index 0 is restored; when the count is not one, a message is
            // logged and the first content is still used.
            if (windowConfig.getContentCount() != 1)
            {
                Logger.log("Multiple contents detected, only first one is restored");
            }
            AbstractContent content = windowConfig.getContent(0);
            boolean keepBounds = false;
            // created turns false only when building the window throws; keepBounds is set only
            // when the content has stored bounds.
            boolean created = true;

            TabWindow tabGroup = null;
            // For placeholder content no window is built, tabGroup stays null and nothing further
            // happens.
            if (!content.isPlaceholder())
            {
                if (content.hasStoredBounds())
                {
                    keepBounds = true;
                }
                try
                {
                    tabGroup = new DefaultTabWindow(getApplication(), slot, name);
                    // The window is marked uninitialized before applyContent fills it.
                    tabGroup.setInitialized(false);
                    applyContent(tabGroup, content);
                }
                catch (Exception exception)
                {
                    Logger.err(exception);
                    created = false;
                }
            }

            if (tabGroup != null)
            {
                if (created)
                {
                    final TabWindow activatedTabGroup = tabGroup;
                    // Bounds are reset to defaults when the window is off screen or the content
                    // stored no bounds.
                    if (!WindowBounds.isOnScreen(activatedTabGroup) || !keepBounds)
                    {
                        activatedTabGroup.getLocator().reset(true, true);
                    }
                    activatedTabGroup.applySettings();
                    activatedTabGroup.applyLayout();
                    // An already visible window only needs validate and repaint; the show logic
                    // below is skipped.
                    if (activatedTabGroup.isVisible())
                    {
                        activatedTabGroup.validate();
                        activatedTabGroup.repaint();
                        return;
                    }

                    // show now if the main frame is up, otherwise once it is
                    MainFrameInfo mainFrame = getApplication().getMainFrames().getPrimary();
                    // Uses the primary frame's own visibility when the frame exists, otherwise the
                    // frame info's shown flag.
                    boolean mainVisible = mainFrame.getFrame() != null
                        ? mainFrame.getFrame().isVisible()
                        : mainFrame.isShown();
                    if (mainVisible)
                    {
                        activatedTabGroup.setVisible(true);
                    }
                    else
                    {
                        // Marks the window as deferred and registers a startup listener that shows
                        // it once startup completes.
                        activatedTabGroup.setShowDeferred(true);
                        getApplication().getStartupListeners().add(
                            new DeferredShowListener(this, activatedTabGroup));
                    }
                }
                else
                {
                    final TabWindow activatedTabGroup = tabGroup;
                    // A window whose content failed to apply is cleaned up later via
                    // Logger.invokeLater rather than inside this call.
                    Logger.invokeLater(
                        new FailedWindowCleanup(this, activatedTabGroup));
                }
            }
        }
        catch (Exception exception)
        {
            // Errors are logged, not thrown, so one bad configuration does not end the restore.
            Logger.err(exception);
        }
    }

    /**
     * Fills the given window from the saved content: adds the tab,
     * its caption and window options.
     */
    private void applyContent(TabWindow tabGroup, AbstractContent content)
    {
        ResearchView atw = createTabGroup(content);
        TabComponent window = atw.getComponent();

        FrameBoundTab activatedTab = window instanceof FrameBoundTab
            ? (FrameBoundTab) window : null;

        if (activatedTab != null)
        {
            final FrameBoundTab tab = activatedTab;
            // Window options from a FrameBoundTab are set before the tab is added and the tabs are
            // laid out.
            tabGroup.setWindowOptions(tab.getWindowOptions());
        }

        tabGroup.addTab((Tab) window, TabInsertMode.DEFAULT);
        tabGroup.setCaption(window.getCaption());
        tabGroup.layoutTabs();

        final TabWindow activatedTabGroup = tabGroup;
        if (activatedTab != null)
        {
            // The tab is attached only after the tab is added, the caption set and the layout
            // done; onWindowCreated then gets a null selection because a restored window has none.
            activatedTab.attachTo(activatedTabGroup);
        }
        onWindowCreated(activatedTabGroup, null);
    }

    /**
     * Returns the slot whose window's first tab has the lowest load,
     * or null if there is none.
     */
    @Override
    protected WindowSlot findLeastLoadedSlot()
    {
        // A one-element list holding the best tab seen so far.
        List leastLoadedWindow = new ArrayList(1);
        SlotIterator iter = getSlotRegistry().slotIterator();

        while (iter.hasNext())
        {
            WindowSlot slot = iter.next();
            Object occupantComp = slot.getWindow();
            if (occupantComp instanceof TabWindow)
            {
                TabWindow groupWin = (TabWindow) occupantComp;
                // Only each window's first tab counts toward its load; windows without tabs and
                // tabs that are not WindowTabs are logged and skipped.
                if (groupWin.getTabCount() > 0)
                {
                    Tab element = groupWin.getTab(0);
                    if (element instanceof WindowTab)
                    {
                        WindowTab targetTab = (WindowTab) element;
                        if (leastLoadedWindow.isEmpty())
                        {
                            leastLoadedWindow.add(targetTab);
                        }
                        else
                        {
                            WindowTab bestTab = (WindowTab) leastLoadedWindow.get(0);
                            // The comparison is strict, so ties keep the earlier slot. Example:
                            // loads 5, 3, 3 pick the tab from the second slot.
                            if (bestTab.getLoad() > targetTab.getLoad())
                            {
                                leastLoadedWindow.set(0, targetTab);
                            }
                        }
                    }
                    else
                    {
                        Logger.log("Unexpected tab:" + element);
                    }
                }
                else
                {
                    Logger.log("Window has no tabs:" + groupWin);
                }
            }
            else
            {
                Logger.log("Unexpected window:" + occupantComp);
            }
        }

        if (leastLoadedWindow.isEmpty())
        {
            return null;
        }

        // A second pass maps the chosen window back to its slot; null if no slot holds it any
        // more.
        TabWindow targetWindow = ((WindowTab) leastLoadedWindow.get(0)).getWindow();
        SlotIterator iter2 = getSlotRegistry().slotIterator();
        while (iter2.hasNext())
        {
            WindowSlot slot = iter2.next();
            if (slot.getWindow() == targetWindow)
            {
                return slot;
            }
        }

        return null;
    }

    // Accessors for the helper classes of this package.

    static Class accessTabClass(WindowTabOpener opener)
    {
        // These static accessors let this package's helper classes read the private fields and
        // call restoreWindow.
        return opener.tabClass;
    }

    static String accessName(WindowTabOpener opener)
    {
        return opener.name;
    }

    static void accessRestoreWindow(WindowTabOpener opener, WindowSlot slot, WindowConfiguration windowConfig)
    {
        opener.restoreWindow(slot, windowConfig);
    }
}
