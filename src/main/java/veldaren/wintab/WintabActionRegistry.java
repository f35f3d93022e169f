/*
 * Builds the close and config actions for one wintab context and keeps them both in named fields
 * and in a map keyed by each action's class, so callers can fetch them by getter or by class.
 */
package veldaren.wintab;

import java.util.HashMap;
import java.util.Map;

import pelbetec.HotkeyMgr;

import trader.action.BaseAction;

public class WintabActionRegistry {

    private final WintabContext context;

    private final BaseAction configAction;

    private final BaseAction closeAction;

    public BaseAction getConfigAction() {
        return configAction;
    }

    public BaseAction getCloseAction() {
        return closeAction;
    }

    // Actions keyed by their class
    private final Map actions = new HashMap();

    private WintabContext getContext() {
        return context;
    }

    private HotkeyMgr getHotkeyMgr() {
        return context.getHotkeyManager();
    }

    public Object getAction(Class key) {
        return this.actions.get(key);
    }

    public WintabActionRegistry(WintabContext context) {
        this.context = context;

        // The context field is assigned first because getHotkeyMgr and getContext read it;
        // getAction with any class other than the two put below returns null.
        this.closeAction = WintabCloseAction.create(getHotkeyMgr(), getContext());
        this.configAction = WintabConfigAction.create(getHotkeyMgr(), getContext());

        this.actions.put(WintabCloseAction.class, closeAction);
        this.actions.put(WintabConfigAction.class, configAction);
    }

}
