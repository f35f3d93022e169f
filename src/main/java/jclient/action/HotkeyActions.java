/*
 * Holds five share actions: pre-borrow, loan, return, recall and rerate. Each is created once from
 * its DEFINITION, using the hotkey manager taken from the given HotkeyContext. addActions builds a
 * SelectionMenu from the items SelectionMenus finds for an order row and selection, then adds the
 * same five instances to it in a fixed order. Because the actions are made only in the
 * constructor, every menu built through one HotkeyActions shares the same action objects, and the
 * getters hand out those same objects.
 */
package jclient.action;

import jclient.OrderRow;

import pelbetec.HotkeyMgr;
import pelbetec.LoanSharesAction;
import pelbetec.PreBorrowSharesAction;
import pelbetec.RecallSharesAction;
import pelbetec.RerateAction;
import pelbetec.ReturnSharesAction;
import pelbetec.selection.Context;
import pelbetec.selection.MenuContext;
import pelbetec.selection.SelectionItem;
import pelbetec.selection.SelectionMenu;
import pelbetec.selection.SelectionMenus;
import pelbetec.selection.SelectionSource;

import trader.action.ContextAction;
import trader.common.hotkey.HotkeyContext;

public class HotkeyActions {

    public ContextAction getPreBorrowAction() {
        return preBorrowAction;
    }

    public ContextAction getLoanAction() {
        return loanAction;
    }

    public ContextAction getReturnAction() {
        return returnAction;
    }

    public ContextAction getRecallAction() {
        return recallAction;
    }

    public ContextAction getRerateAction() {
        return rerateAction;
    }

    /**
     * Fetches the manager from the context on each call instead of keeping it in a field, so all
     * five creations below ask the context again.
     */
    private HotkeyMgr getHotkeyMgr() {
        return hotkeyMgr.getHotkeyMgr();
    }

    public HotkeyActions(HotkeyContext hotkeyMgr) {
        this.hotkeyMgr = hotkeyMgr;

        preBorrowAction = PreBorrowSharesAction.DEFINITION.createAction(getHotkeyMgr());
        loanAction = LoanSharesAction.DEFINITION.createAction(getHotkeyMgr());
        returnAction = ReturnSharesAction.DEFINITION.createAction(getHotkeyMgr());
        recallAction = RecallSharesAction.DEFINITION.createAction(getHotkeyMgr());
        rerateAction = RerateAction.DEFINITION.createAction(getHotkeyMgr());
    }

    public void addActions(final OrderRow ord, Context ctx, SelectionSource selection) {
        // Without a menu context, MenuContext.UNKNOWN is used.
        addActions(ord, ctx, selection, MenuContext.UNKNOWN);
    }

    public void addActions(final OrderRow ord, Context ctx, SelectionSource selection, MenuContext menuContext) {
        SelectionItem[] cs = SelectionMenus.getItems(ord, selection);

        SelectionMenu menu = new SelectionMenu(cs, ctx, selection.getTarget());
        // The menu context is set before any action is added, so it is already in place when
        // SelectionMenus.addAction receives the menu.
        menu.setMenuContext(menuContext);

        // Actions are added in this fixed order: pre-borrow, loan, return, recall, rerate.
        SelectionMenus.addAction(menu, preBorrowAction);
        SelectionMenus.addAction(menu, loanAction);
        SelectionMenus.addAction(menu, returnAction);
        SelectionMenus.addAction(menu, recallAction);
        SelectionMenus.addAction(menu, rerateAction);
    }

    private final HotkeyContext hotkeyMgr;
    private final ContextAction preBorrowAction;
    private final ContextAction loanAction;
    private final ContextAction returnAction;
    private final ContextAction recallAction;
    private final ContextAction rerateAction;
}
