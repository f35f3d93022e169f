/*
 * Creates, caches and updates the Swing actions of the price history view. Direction and filter
 * actions are built on first request, stored in two maps keyed by their enum, and seeded with the
 * navigator's current tape direction or filter state; the first one built registers a single
 * ActionStateUpdater on the navigator, which keeps their properties current afterwards. The export
 * and column-mode actions exist from construction, while the reset and toggle actions are built on
 * first use. destroy unhooks the listener and empties the caches, and onReverse and
 * onMouseNavigate turn user gestures into direction changes or direction actions.
 */
package feature.pricehistory.ui;

import feature.tape.TapeDirection;
import feature.tape.navigation.NavigationCallback;

import solleza.data.TapeFilterActionType;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import belvalio.chart.TapeFilterState;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.Logger;

import trader.action.ActionCallback;
import trader.action.BaseAction;
import trader.common.ActionContexts;
import trader.common.tag.DateTimeTags;

import obtator.trader.common.ReversibleActions;

public class PriceHistoryActions implements ReversibleActions {

    /**
     * Keys under which the current tape direction and the active-filter flag are stored on actions
     * through putValue.
     */
    public static final String DIRECTION_KEY = "DIRECTION";
    public static final String FILTER_ACTIVE_KEY = "FILTER_ACTIVE";
    public static final String COLUMN_MODE_KEY = "COLUMN_MODE";
    public static final String ENABLED_KEY = "enabled";
    public static final int PREFERRED_WIDTH = 100;
    public static final int PREFERRED_HEIGHT = 100;

    final feature.pricehistory.PriceHistoryModel pricehistory;
    /**
     * Raw maps from NavigationDirection and TapeFilterActionType to their cached BaseAction;
     * package-private so ActionStateUpdater can walk them.
     */
    final Map directionActions = new HashMap();
    final Map filterActions = new HashMap();
    /**
     * Set once by ensureNavigationListener, so only one updater is registered however many actions
     * are created.
     */
    private NavigationCallback navigationListener;
    /**
     * Built during field initialization, before the constructor assigns pricehistory;
     * ExportAction2 and ColumnModeAction read it only when performed, after construction.
     */
    private final BaseAction exportAction =
            new ExportAction2(this, DateTimeTags.EXPORT, true, ActionContexts.DEFAULT);
    private final BaseAction columnModeAction =
            new ColumnModeAction(this, DateTimeTags.COLUMN_MODE);
    public static boolean debugMode;
    private BaseAction resetAction;
    private FilterToggleAction toggleAction;

    public TapeDirection getTapeDirection()
    {
        return pricehistory.getNavigator().getDirection();
    }

    public TapeFilterState getFilterState()
    {
        return pricehistory.getNavigator().getFilterState();
    }

    BaseAction getExportAction()
    {
        return exportAction;
    }

    BaseAction getColumnModeAction()
    {
        return columnModeAction;
    }

    public PriceHistoryActions(feature.pricehistory.PriceHistoryModel pricehistory)
    {
        this.pricehistory = pricehistory;
    }

    public ActionCallback getNavigationAction(NavigationDirection direction)
    {
        boolean debug = PriceHistoryActions.debugMode;
        BaseAction action = null;
        if (debug) {
            action = (BaseAction) (Object) direction;
        } else if (direction != null) {
            // A cached action is returned as is, so every caller shares one instance per
            // direction.
            action = (BaseAction) directionActions.get(direction);
        }
        if (!debug && action == null) {
            // A new action starts with the current tape direction so it is correct before the
            // first navigator event arrives.
            action = new DirectionAction(this, direction.title(), direction);
            action.putValue(PriceHistoryActions.DIRECTION_KEY, getTapeDirection());
            directionActions.put(direction, action);
            ensureNavigationListener();
        }
        return action;
    }

    public ActionCallback getFilterAction(TapeFilterActionType type)
    {
        boolean debug = PriceHistoryActions.debugMode;
        BaseAction action = null;
        if (debug) {
            action = (BaseAction) (Object) type;
        } else if (type != null) {
            action = (BaseAction) filterActions.get(type);
        }
        if (!debug && action == null) {
            // A new filter action starts with its active flag taken from the current filter state,
            // e.g. true if that filter is already applied.
            action = new FilterAction(this, type.title(), type);
            action.putValue(PriceHistoryActions.FILTER_ACTIVE_KEY, getFilterState().contains(type));
            filterActions.put(type, action);
            ensureNavigationListener();
        }
        return action;
    }

    private void ensureNavigationListener()
    {
        // The listener is created and added only once; later calls return without registering
        // again.
        if (!PriceHistoryActions.debugMode) {
            if (navigationListener != null) {
                return;
            }
            navigationListener = new ActionStateUpdater(this);
        }
        pricehistory.getNavigator().addListener(navigationListener);
    }

    /** The action of a filter type, as the jump button names it. */
    public ActionCallback getAction(TapeFilterActionType type)
    {
        return getFilterAction(type);
    }

    /** The action of a navigation direction, as the navigate menu names it. */
    public ActionCallback getDirectionAction(NavigationDirection direction)
    {
        return getNavigationAction(direction);
    }

    public TapeDirection getDirection()
    {
        return getTapeDirection();
    }

    /** Clears the filters, so the latest days show again. */
    public ActionCallback getFilterAction()
    {
        if (resetAction == null) {
            resetAction = new ResetFiltersAction(this);
        }
        return resetAction;
    }

    /** Shows or hides the jump-to-date bar. */
    public FilterToggleAction getToggleAction()
    {
        if (toggleAction == null) {
            toggleAction = new FilterToggleAction(this);
        }
        return toggleAction;
    }

    public void destroy()
    {
        if (!PriceHistoryActions.debugMode) {
            if (navigationListener != null) {
                // Removing the listener stops navigator events from updating the actions being
                // dropped.
                pricehistory.getNavigator().removeListener(navigationListener);
            }
            directionActions.clear();
        }
        filterActions.clear();
    }

    public void onReverse()
    {
        boolean debug = PriceHistoryActions.debugMode;
        TapeDirection tapedirection = pricehistory.getNavigator().getDirection();
        if (!debug) {
            // Case 1 switches the tape to BOTTOM_TO_TOP and case 2 to TOP_TO_BOTTOM; a direction
            // with no case number is logged and left unchanged.
            switch (TapeOrdinals.directions[tapedirection.ordinal()]) {
                case 1:
                    pricehistory.getNavigator().setDirection(TapeDirection.BOTTOM_TO_TOP);
                    return;
                case 2:
                    pricehistory.getNavigator().setDirection(TapeDirection.TOP_TO_BOTTOM);
                    return;
                default:
                    break;
            }
        } else {
            pricehistory.getNavigator().setDirection(TapeDirection.TOP_TO_BOTTOM);
        }
        Logger.logWarning("Unexpected direction:" + tapedirection);
    }

    public void navigate(NavigationDirection direction)
    {
        // Requests for a direction the navigator cannot take are ignored.
        if (PriceHistoryActions.debugMode || pricehistory.getNavigator().canNavigate(direction)) {
            pricehistory.getNavigator().navigate(direction);
        }
    }

    public void onMouseNavigate(MouseEvent event, boolean flag)
    {
        NavigationDirection direction = null;
        // The flag gives the gesture's sense and the tape direction its meaning: under case 1 true
        // gives FORWARD and false BACKWARD, under case 2 the two are swapped.
        int ordinal = TapeOrdinals.directions[pricehistory.getNavigator().getDirection().ordinal()];
        if (!PriceHistoryActions.debugMode) {
            switch (ordinal) {
                case 1:
                    if (flag) {
                        direction = NavigationDirection.FORWARD;
                    } else {
                        direction = NavigationDirection.BACKWARD;
                    }
                    break;
                case 2:
                    if (flag) {
                        direction = NavigationDirection.BACKWARD;
                    } else {
                        direction = NavigationDirection.FORWARD;
                    }
                    break;
                default:
                    break;
            }
        } else {
            direction = ordinal != 0 ? NavigationDirection.FORWARD : NavigationDirection.BACKWARD;
        }
        // The move goes through the cached direction action, so its canNavigate check applies; the
        // new event keeps the original component and event id with an empty command.
        getNavigationAction(direction).actionPerformed(new ActionEvent(event.getComponent(), event.getID(), ""));
    }
}
