package pelbetec;

import java.awt.Component;
import java.awt.event.ActionEvent;

import jclient.ApplicationMode;
import jclient.ClientApplication;
import jclient.page.PageActions;

/**
 * A hotkey that opens one of the program's pages, as its menu item does.
 */
public class PageHotkeyAction extends HotkeyAction {

    private final PageActions.PageAction page;

    public PageHotkeyAction(String id, PageActions.PageAction page) {
        super(id, ApplicationMode.FINANCIAL_DATA);
        this.page = page;
    }

    public void perform(ClientApplication app, Component source) {
        page.actionPerformed(new ActionEvent(source == null ? (Object) this : source, ActionEvent.ACTION_PERFORMED, getId()));
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        perform(handler.getContext(), handler.getFrame());
    }
}
