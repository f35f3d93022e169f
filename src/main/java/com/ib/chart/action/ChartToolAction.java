/*
 * Base for chart toolbar actions that records the action's position within its group. onAction
 * routes to performAction, which does nothing unless a subclass overrides it. createComponent
 * ignores both arguments and always builds the toolbar component with true.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;

import pelbetec.HotkeyMgr;

import jtoolbar.ToolbarItem;

import trader.action.BaseToolAction;
import trader.common.ActionContext;

public abstract class ChartToolAction extends BaseToolAction implements ToolbarItem {

    /**
     * Shared zero-length array used as the type argument when converting item lists with toArray.
     */
    public static final ChartToolAction[] EMPTY_ARRAY = new ChartToolAction[0];
    private final int index;

    public int getIndex() {
        return index;
    }

    public ChartToolAction(String s, ActionContext shareableElement, int selIndex) {
        super(s, shareableElement);
        index = selIndex;
    }

    public Class getEditorClass() {
        return null;
    }

    public JComponent createComponent(HotkeyMgr hotkeyMgr, boolean isButton) {
        return createToolbarComponent(true);
    }

    @Override
    public void onAction(ActionEvent actionevent) {
        performAction();
    }

    public void performAction() {
    }
}
