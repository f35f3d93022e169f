package jclient.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;

import feature.selector.SelectionAction;

import jclient.BulletinHolder;
import jclient.ApplicationMode;
import jclient.ClientApplication;

import trader.common.tag.DateTimeTags;
import trader.tab.TabModel;


/**
 * Top menu whose items are built from actions; buildMenu fills it and refresh brings the items
 * up to date.
 */
public class ActionMenu extends ColumnNode {

    private final BulletinHolder bulletinHolder;

    public ActionMenu(BulletinHolder bulletinHolder, DateTimeTags tag) {
        super(tag.getText());
        this.bulletinHolder = bulletinHolder;
    }

    public BulletinHolder getBulletinHolder() {
        return bulletinHolder;
    }

    public ClientApplication getClientApplication() {
        return ClientApplication.current();
    }

    public boolean isTopLevelMenu() {
        return false;
    }

    public void buildMenu() {
        removeAll();
    }

    /** MenuRegistry calls this once, after the menu is made. */
    @Override
    public void init() {
        buildMenu();
        refresh();
    }

    @Override
    public void refresh() {
        refreshMnemonics();
        revalidate();
    }

    /**
     * The item runs action when it is set, otherwise defaultAction; the name lets the menu
     * registry find the item.
     */
    public static JMenuItem createItem(DateTimeTags tag, String name, Action action, Action defaultAction) {
        JMenuItem item = new JMenuItem(action != null ? action : defaultAction);
        item.setText(tag.getText());
        item.setName(name);
        return item;
    }

    /** A section starts with a disabled caption item; mode is the application mode it serves. */
    protected void addSection(DateTimeTags tag, ApplicationMode mode) {
        if (getMenuComponentCount() > 0) {
            addSeparator();
        }
        JMenuItem caption = new JMenuItem(tag.getText());
        caption.setEnabled(false);
        add(caption);
    }

    protected void completeMenu() {
        refreshMnemonics();
    }

    /** An action that brings the named tab of the tab model to the front. */
    public static Action tabAction(TabModel tabModel, DateTimeTags tag) {
        return new TabAction(tabModel, tag);
    }

    public ActionMenu getMenuHandler() {
        return this;
    }

    public void onSelect(SelectionAction action) {
    }

    public void select(ActionMenu menu, SelectionAction action) {
    }

    public void update(ActionMenu menu) {
        menu.refresh();
    }

    static class TabAction extends AbstractAction {
        private final TabModel tabModel;

        TabAction(TabModel tabModel, DateTimeTags tag) {
            super(tag.getText());
            this.tabModel = tabModel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (tabModel != null) {
                tabModel.selectPage(tabModel.getSelectedIndex());
            }
        }
    }
}
