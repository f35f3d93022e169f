package jhmds.settings;

import java.util.HashMap;
import java.util.Map;

import trader.action.ActionGroup;

/**
 * The action groups of a chart's tool bar by id.
 */
public class ActionRegistry {

    private final Map groups = new HashMap();

    public void register(int id, ActionGroup group) {
        groups.put(Integer.valueOf(id), group);
    }

    /** The group of that id, or null. */
    public ActionGroup find(int id) {
        return (ActionGroup) groups.get(Integer.valueOf(id));
    }
}
