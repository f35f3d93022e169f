/*
 * Builds and caches the Swing actions for one tape context (direction, filter, column mode and
 * keyed actions), creating each on first request and keeping it in a map per kind so later
 * requests return the same instance. Listeners on tape navigation and window visibility are
 * registered once, when an action first needs them, and both re-run updateFilterStates. destroy
 * removes those listeners and empties the caches. The class also reverses the tape direction,
 * deactivates a column filter and marks its plugin changed, and turns mouse clicks into
 * navigation. From the reset-filter menu item it opens or finds a chart for the tape's contract,
 * moves a new chart beside the main window and links the window groups.
 */
package feature.tape.ui;

import feature.configure.Plugin;
import feature.configure.PluginException;
import feature.configure.plugins.generic.GenericPlugin;
import feature.tape.TapeContext;
import feature.tape.TapeDirection;
import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeFilterProvider;
import feature.tape.navigation.TapeNavigationControl;
import feature.tape.navigation.TapeNavigationEventHolder;

import solleza.data.TapeFilterActionType;
import solleza.xml.TapeFilterParameters;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import jclient.ChartSource;
import jclient.ErrorCodes;
import jclient.Session;
import jclient.Toolbar.ToolbarExtensions;

import jhmds.settings.ColumnFilter;
import jhmds.settings.TapeColumnMode;
import jhmds.settings.TimeSalesConfig;

import belvalio.WindowGroup;
import belvalio.chart.TapeFilterState;

import veldaren.plaf.buttons.NavigationDirection;
import veldaren.wintab.WindowVisibilityListener;

import jutils.Logger;

import feature.group.GroupWindow;
import feature.messages.MessageFactory;

import trader.action.ActionCallback;
import trader.action.BaseAction;
import trader.common.ContractHolder;
import trader.common.tag.DateTimeTags;
import trader.tab.TraderTab;

import obtator.trader.common.FocusAware;

/**
 * Centralizes tape actions and cross-feature UI glue.
 * For every new action:
 *  - implement a handler method
 *  - create a getter creating an {@code Action}.
 */
public class TapeActions implements FocusAware {
    
    public final static String COLUMN_MODE_KEY = "COLUMN_MODE";

    public final static String DIRECTION_KEY = "DIRECTION";
    
    public final static String FILTER_ACTIVE_KEY = "FILTER_ACTIVE";
    
    public final static String ENABLED_KEY = "enabled";

    public final static int MIN_GAP_WIDTH = 100;

    public final static int MIN_GAP_HEIGHT = 100;
    
    /**
     * Only filter actions of these types have their enabled state updated in updateFilterStates.
     */
    public final static TapeFilterActionType[] FILTER_ACTION_TYPES = {
            TapeFilterActionType.FILTER_ONLY_BLOCKS,
            TapeFilterActionType.FILTER_EXCLUDE_BLOCKS,
            TapeFilterActionType.FILTER_ANY_LAST_SIZE,
            TapeFilterActionType.SET_BLOCK_SIZE
    };
    
    /**
     * Raw maps keyed by column mode, navigation direction, filter type and key string; each value
     * is the BaseAction built for that key.
     */
    private final Map columnModeActions = new HashMap();
    private final Map directionActions = new HashMap();
    private final Map filterActions = new HashMap();
    private final Map keyedActions = new HashMap();
    private Point lastMousePoint;
    private NavigationCallback navigationListener;
    private WindowVisibilityListener windowListener;
    
    private final TapeContext tape;
    
    public TapeDirection getDirection() {
        return tape.getNavigation().getDirection();
    }

    /**
     * Returns the current filter state.
     */
    public TapeFilterState getFilterState() {
        // The navigation object must also implement TapeFilterProvider, or this cast fails.
        return ((TapeFilterProvider)tape.getNavigation()).getActiveFilters();
    }

    public TapeColumnMode getColumnMode() {
        return tape.getController().getColumnMode();
    }

    public TapeActions(TapeContext t) {
        tape = t;
    }

    /**
     * The tape's action of a key, made at its first use: the show-panel key reverses the tape
     * (the reverse action runs it after showing the panel). Null for any other key.
     */
    public ActionCallback getAction(String key) {
        if (!DateTimeTags.SHOW_PANEL.getKey().equals(key))
            return null;
        // A show-panel action is built once and reused until destroy clears keyedActions.
        BaseAction a = (BaseAction)keyedActions.get(key);
        if (a == null) {
            a = new BaseAction(DateTimeTags.SHOW_PANEL) {
                @Override
                public void perform(ActionEvent e) {
                    onReverse();
                }
            };
            keyedActions.put(key, a);
        }
        return a;
    }

    public Action createReverseAction() {
            return new ShowPanelAction(this, DateTimeTags.REVERSE_TAPE);
    }
    
    public ActionCallback getDirectionAction(NavigationDirection dir) {
        BaseAction a = dir == null ? null : (BaseAction)directionActions.get(dir);
        if (a == null) {
            a = new NavigationAction(this, dir.title(), dir);
            // Stores the tape direction as it is when the action is created; this method does not
            // update it on later calls.
            a.putValue(DIRECTION_KEY, getDirection());
            directionActions.put(dir, a);
            // The navigation listener is registered with the first direction action; later calls
            // return at once.
            ensureNavigationListener();
        }
        return a;
    }
    
    public ActionCallback getFilterAction(TapeFilterActionType type) {
        BaseAction a = type == null ? null : (BaseAction)filterActions.get(type);
        if (a == null) {
            a = new FilterAction(this, type.title(), type);
            // The initial active flag is true when the current filter state already holds this
            // type.
            a.putValue(FILTER_ACTIVE_KEY, getFilterState().contains(type));
            filterActions.put(type, a);
            // Runs after the put, so the new action also gets its enabled state from the active
            // contract.
            updateFilterStates();
            ensureWindowListener();
            ensureNavigationListener();
        }
        return a;
    }

    /**
     * Returns the cached action for the given column mode, creating it on first use.
     */
    public ActionCallback getColumnModeAction(TapeColumnMode mode) {
        BaseAction a = mode == null ? null : (BaseAction)columnModeActions.get(mode);
        if (a == null) {
            a = new ColumnModeAction(this, mode.name(), mode);
            a.putValue(COLUMN_MODE_KEY, getColumnMode());
            columnModeActions.put(mode, a);
            ensureWindowListener();
        }
        return a;
    }
    
    /**
     * The null check on the field keeps the listener from being added twice.
     */
    private void ensureNavigationListener() {
        if (navigationListener != null)
            return;
        navigationListener =new NavigationCallback() {
                
                        @Override
                        public void onNavigation(TapeNavigationEventHolder eventHolder) {
                            updateFilterStates();
                        }
            };
        tape.getNavigation().addListener(navigationListener);
    }
    
    private void ensureWindowListener() {
        if (windowListener != null)
            return;
        windowListener =new WindowVisibilityListener() {
            
                        @Override
                        public void onActiveChange() {
                            updateFilterStates();
                        }
            };
        tape.getWindowTracker().addVisibilityListener(windowListener);
    }
    
    /**
     * Computes applicability once from the active contract and applies the same enabled value to
     * every cached filter action of a listed type; types with no cached action are skipped.
     */
    private void updateFilterStates() {
        ErrorCodes contract = tape.getController().getActiveContract();
        for (TapeFilterActionType type : FILTER_ACTION_TYPES) {
            BaseAction a = (BaseAction)filterActions.get(type);
            if (a != null) a.setEnabled(TapeFilterParameters.isApplicable(contract));
        }
    }
    
    /**
     * Removes the listeners the ensure methods registered, then clears all caches so the getters
     * build new actions on their next call.
     */
    public void destroy() {
        if (navigationListener != null)
            tape.getNavigation().removeListener(navigationListener);
        if (windowListener != null)
            tape.getWindowTracker().removeVisibilityListener(windowListener);
        columnModeActions.clear();
        directionActions.clear();
        filterActions.clear();
        keyedActions.clear();
    }

    /**
     * Toggles between the two known directions, e.g. BOTTOM_TO_TOP becomes TOP_TO_BOTTOM; any
     * other value is logged and left unchanged.
     */
    public void onReverse() {
        TapeDirection dir = tape.getNavigation().getDirection();
        switch (dir) {
        case BOTTOM_TO_TOP:
            tape.getNavigation().setDirection(TapeDirection.TOP_TO_BOTTOM);
            break;
        case TOP_TO_BOTTOM:
            tape.getNavigation().setDirection(TapeDirection.BOTTOM_TO_TOP);
            break;
        default:
            Logger.warn("Unexpected direction:" + dir);
        }
    }
    
    public void applyColumnFilter(String columnId) {
        TimeSalesConfig cfg = (TimeSalesConfig)tape.getConfig();
        for (ColumnFilter cf : cfg.getColumnFilters()) {
            // Only the first filter whose header text equals columnId is changed; the break below
            // ends the loop after it.
            if (cf.getHeaderText().equals(columnId)) {
                cf.setActive(false);
                try {
                    // columnId is reused to hold the config's plugin key; the plugin found under
                    // it is marked changed only if it is a GenericPlugin, and lookup errors are
                    // logged.
                    columnId = tape.getConfig().getPluginKey();
                    Plugin d = Session.current().getPluginRegistry().findPlugin(columnId);
                    if (d instanceof GenericPlugin)
                        ((GenericPlugin)d).setChanged(true);
                    else
                        Logger.warn("Unexpected plugin:" + d);
                }
                catch (PluginException e) {
                    Logger.error(e);
                }
                break;
            }
        }
    }
    
    public void navigate(NavigationDirection direction) {
        TapeNavigationControl n = tape.getNavigation();
        // Does nothing when the navigation reports that this direction is not allowed.
        if (!n.canNavigate(direction)) return;
        n.navigate(direction);
    }

    /**
     * Handles mouse click navigation 
     */
    public void handleMouseNavigation(MouseEvent me, boolean isLeft) {
        // Maps the tape direction and mouse side to a navigation step: with BOTTOM_TO_TOP a left
        // click goes BACKWARD, with TOP_TO_BOTTOM it goes FORWARD.
        NavigationDirection nd = null;
        switch (tape.getNavigation().getDirection()) {
        case BOTTOM_TO_TOP:
            nd = isLeft ? NavigationDirection.BACKWARD : NavigationDirection.FORWARD;
            break;
        case TOP_TO_BOTTOM:
            nd = isLeft ? NavigationDirection.FORWARD : NavigationDirection.BACKWARD;
            break;
        default:
            break;
        }
        // Fires the cached direction action, with the mouse event's component and id as the event
        // source and id.
        getDirectionAction(nd).actionPerformed(new ActionEvent(me.getComponent(), me.getID(), ""));        
    }
    
    public javax.swing.JMenuItem createMenuItem() {
        Action action = new ResetFilterAction(this, DateTimeTags.RESET_FILTER);
        JMenuItem item = new JMenuItem(action);
        // A left click on the item also runs onSelectFromChart, apart from whatever
        // ResetFilterAction does when the item is activated.
        item.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e))
                    onSelectFromChart();
            }
        });
        return item;
    }

    private void onSelectFromChart() {
        // The navigation object must be a ContractHolder; an empty contract ends the call with no
        // chart opened.
        final ErrorCodes contract = ((ContractHolder)tape.getNavigation()).getContract();
        if (ErrorCodes.isEmpty(contract))
            return;
        Frame existingChart = ToolbarExtensions.charts().findFrame(contract);
        final TraderTab src = tape.getHost().getTab();
        // Captured so the deferred task knows whether the chart was just opened and so needs
        // placing.
        final boolean createNewChart = existingChart == null;
        if (createNewChart)
            ToolbarExtensions.openCharts(src, 0, new ErrorCodes[] {contract});
        // Deferred so that a chart opened just above can be found by a second lookup; a chart that
        // already existed is only linked, not moved.
        Logger.runLater(new Runnable() {
            @Override
            public void run() {
                Frame chartFrame = ToolbarExtensions.charts().findFrame(contract);
                if (chartFrame != null) {
                    if (createNewChart) {
                        Window mainWindow = Session.getMainWindow();
                        if (mainWindow instanceof Frame)
                            placeFrame((Frame)mainWindow, chartFrame);
                    }
                    linkWindowGroups(src, chartFrame);
                }
            }
        });
    }
    
    /**
     * Moves the chart frame next to the traders frame when the two overlap.
     */
    private void placeFrame(Frame tradersFrame, Frame chartFrame) {
        // r1 is the chart's bounds and r2 the traders frame's bounds; frames that do not overlap
        // are left alone.
        final Rectangle r1 = chartFrame.getBounds();
        final Rectangle r2 = tradersFrame.getBounds();
        Rectangle b = r1.intersection(r2);
        // independent frame
        if (b.isEmpty()) return;
        
        b = new Rectangle(chartFrame.getBounds());
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        
        // Each gap is the free space between the traders frame and one screen edge; a gap under
        // 100 pixels counts as zero.
        int fitFactor = 100;
        int leftGap = r2.x;
        int rightGap = screenSize.width - r2.x - r2.width;
        int topGap = r2.y;
        int bottomGap = screenSize.height - r2.y - r2.height;
        if (leftGap < fitFactor) leftGap = 0;
        if (rightGap < fitFactor) rightGap = 0;
        if (topGap < fitFactor) topGap = 0;
        if (bottomGap < fitFactor) bottomGap = 0;

        // A chart that fits whole in a gap is moved there without resizing, trying above, below,
        // left and right in that order; the fit test is strict, so the chart must be smaller than
        // the gap.
        if (r1.height < topGap)
            b.y = r2.y - r1.height;
        
        else if (r1.height < bottomGap)
            b.y = r2.y + r2.height;
    
        else if (r1.width < leftGap)
            b.x = r2.x - r1.width;
    
        else if (r1.width < rightGap)
            b.x = r2.x + r2.width;
    
        else {
            // With no gap that fits, the chart is resized into the larger gap on one axis.
            // Example: screen 1920x1080, traders at (400,100) 1200x800 gives gaps left 400, right
            // 320, top 100, bottom 180; a 600x500 chart fits none. h=400 and v=180, and 600/400=1
            // is not greater than 500/180=2 in integer division, so it takes the left gap: width
            // 400 at x 0.
            int h = Math.max(leftGap, rightGap);
            int v = Math.max(topGap, bottomGap);
            // The vertical axis is used when there is no horizontal gap, or when there is a
            // vertical gap and the width-to-gap ratio is larger; if both gaps on the chosen axis
            // are zero, b keeps the chart's current bounds.
            if (h == 0 || v > 0 && r1.width / h > r1.height / v) {                
                if (topGap > bottomGap) {
                    b.height = topGap;
                    b.y = 0;
                }
                else if (bottomGap > 0) {
                    b.height = bottomGap;
                    b.y = screenSize.height - bottomGap;
                }
            }
            else {
                if (leftGap > rightGap) {
                    b.width = leftGap;
                    b.x = 0;
                }
                else if (rightGap > 0) {
                    b.width = rightGap;
                    b.x = screenSize.width - rightGap;
                }
            }
        }

        if (b != null) {
            // The frame is set to its final bounds at once, and the animation from the old bounds
            // r1 to b is queued to run later.
            chartFrame.setBounds(b);
            Logger.runLater(new FrameBoundsUpdater(r1, b, chartFrame));
        }
    }
    
    private void linkWindowGroups(TraderTab from, Frame to) {
        // Group changes apply only when both sides are GroupWindows. If the tab has no valid
        // group, it joins the chart's group, or both share a free group when one is available. If
        // only the chart lacks a group, it joins the tab's. If the two groups differ, the chart
        // moves to the tab's group only after the user confirms.
        if (from instanceof GroupWindow && to instanceof GroupWindow) {
            GroupWindow f1 = (GroupWindow)from;
            GroupWindow f2 = (GroupWindow)to;
            if (!WindowGroup.isValid(f1.getWindowGroup())) {
                if (WindowGroup.isValid(f2.getWindowGroup())) // joining chart
                    f1.setGroup(f2.getWindowGroup());
                else {
                    WindowGroup g = WindowGroup.findFree();
                    if (WindowGroup.isValid(g)) {
                        f1.setGroup(g);
                        f2.setGroup(g);
                    }
                }
            }
            else if (!WindowGroup.isValid(f2.getWindowGroup())) // joining traders panel
                f2.setGroup(f1.getWindowGroup());
            else if (f1.getWindowGroup() != f2.getWindowGroup()) {
                Window p = to == null ? Session.getMainWindow() : to;
                if (MessageFactory.CONFIRM_GROUP_LINK.confirm(p, new String[] {
                        DateTimeTags.LINK_GROUPS_TITLE.text(),
                        DateTimeTags.LINK_GROUPS_TEXT.text(),
                        })) {
                    f2.setGroup(f1.getWindowGroup());
                }
            }
        }
        // Runs whether or not the groups changed, linking the tape's navigation (which must be a
        // ChartSource) to the host tab in the chart toolbar.
        ToolbarExtensions.charts().link((ChartSource)tape.getNavigation(), tape.getHost().getTab());
    }

    /**
     * Package-level access to the private tape context for helper classes in this package.
     */
    static TapeContext getTape(TapeActions actions) {
        return actions.tape;
    }

    /**
     * Package-level entry to onSelectFromChart for helper classes in this package.
     */
    static void invokeSelectFromChart(TapeActions actions) {
        actions.onSelectFromChart();
    }
}
