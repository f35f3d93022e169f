package jclient.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;

import feature.selector.SelectionAction;

import jclient.BulletinHolder;
import jclient.ApplicationMode;
import jclient.ClientApplication;
import jclient.page.PageActions;

import trader.common.tag.DateTimeTags;
import trader.constrained.ConstrainedFrameOption;
import trader.constrained.FrameConstraint;
import trader.tab.TabModel;

import belvalio.AbstractContent;

import veldaren.wintab.ResearchView;
import veldaren.wintab.TabComponent;
import veldaren.wintab.window.WindowTabOpener;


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

    public ActionMenu(String text) {
        super(text);
        this.bulletinHolder = null;
    }

    public BulletinHolder getBulletinHolder() {
        return bulletinHolder;
    }

    public ClientApplication getClientApplication() {
        return ClientApplication.current();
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
        Action chosen = action != null ? action : defaultAction;
        if (action instanceof PageActions.PageAction && defaultAction != null) {
            chosen = new PageOrTabAction((PageActions.PageAction) action, defaultAction);
        }
        JMenuItem item = new JMenuItem(chosen);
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

    /**
     * Opens again the saved tab windows of the named page (the layout restore calls this): the
     * price history's through its own opener, whose tabs they are, any other page's as page tabs.
     */
    public static void restoreTabs(String name) {
        trader.common.factory.ApplicationFactory factory = ClientApplication.getInstance().service(trader.common.factory.ApplicationFactory.class);
        Object own = factory == null ? null : factory.getPriceHistoryFactory();
        WindowTabOpener opener = own instanceof WindowTabOpener && name.equals(((WindowTabOpener) own).getName()) ? (WindowTabOpener) own : new PageOpener(name);
        opener.restoreWindows(false);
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
        private final PageOpener opener;

        TabAction(TabModel tabModel, DateTimeTags tag) {
            super(tag.getText());
            this.tabModel = tabModel;
            this.opener = new PageOpener(tag.getText());
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            opener.open();
        }
    }

    /** Runs the page action once its part has installed a handler, the tab action until then. */
    static class PageOrTabAction extends AbstractAction {
        private final PageActions.PageAction page;
        private final Action tab;

        PageOrTabAction(PageActions.PageAction page, Action tab) {
            super(String.valueOf(page.getValue(NAME)));
            this.page = page;
            this.tab = tab;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            if (page.isInstalled()) {
                page.actionPerformed(e);
            } else {
                tab.actionPerformed(e);
            }
        }
    }

    /** Opens the named page as a tab in a window of a free slot, or brings its open tab back. */
    static class PageOpener extends WindowTabOpener {
        PageOpener(String name) {
            super(name, PageTab.class);
        }

        void open() {
            activate(null, null);
        }

        protected FrameConstraint createFrameOption() {
            return null;
        }

        protected ConstrainedFrameOption createConstrainedFrameOption() {
            return null;
        }

        protected ResearchView createTabGroup(AbstractContent content) {
            return createSlotTabGroup();
        }

        protected ResearchView createSlotTabGroup() {
            final PageTab tab = new PageTab(getName());
            return () -> tab;
        }
    }

    static class PageTab extends TabComponent {
        PageTab(String caption) {
            super(caption);
        }
    }
}
