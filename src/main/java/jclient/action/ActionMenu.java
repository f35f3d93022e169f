package jclient.action;

import javax.swing.Action;
import javax.swing.JMenuItem;

import jclient.BulletinHolder;
import jclient.ClientApplication;

import trader.common.tag.DateTimeTags;

import veldaren.MnemonicMenu;

/**
 * Top menu whose items are built from actions; buildMenu fills it and refresh brings the items
 * up to date.
 */
public class ActionMenu extends MnemonicMenu {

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
}
