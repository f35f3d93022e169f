package feature.tape.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * The tape's right-click menu: its navigation, filter and column menus, Jump to (the date and time
 * field, the price filter bar), the reverse item and the chart item. The menus are made for each showing and let go when it closes.
 */
class TapePopupListener extends MouseAdapter {
    private final TapeActions actions;

    TapePopupListener(TapeActions actions) {
        this.actions = actions;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        showPopup(e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        showPopup(e);
    }

    private void showPopup(MouseEvent e) {
        if (!e.isPopupTrigger())
            return;
        createPopup().show(e.getComponent(), e.getX(), e.getY());
    }

    JPopupMenu createPopup() {
        final NavigationMenu navigation = new NavigationMenu(actions);
        final FilterMenu filter = new FilterMenu(actions);
        final TapeColumnMenu columns = new TapeColumnMenu(actions);
        JPopupMenu popup = new JPopupMenu();
        popup.add(navigation);
        popup.add(filter);
        popup.add(columns);
        javax.swing.JMenu jump = trader.common.tag.Tags.JUMP_TO.createMenu();
        jump.add(new JMenuItem(actions.getFilterAction(solleza.data.TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME)));
        jump.add(new JMenuItem(actions.getFilterAction(solleza.data.TapeFilterActionType.FILTER_BY_PRICE)));
        popup.add(jump);
        popup.addSeparator();
        popup.add(new JMenuItem(actions.createReverseAction()));
        popup.add(actions.createMenuItem());
        popup.addPopupMenuListener(new PopupMenuListener() {
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                navigation.destroy();
                filter.destroy();
                columns.destroy();
            }

            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
        return popup;
    }
}
