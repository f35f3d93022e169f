/*
 * Context menu for a sidecar scanner table holding a sort header, a lazily built sort submenu, and
 * copy and copy-all items. Before each showing, preparePopup refreshes the sort menu for the
 * clicked column and shows the header only when the sort menu is visible; isPopupAllowed lets the
 * popup open only in that case.
 */
package scanner.sidecar;

import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import feature.selector.SelectorConstants;

import jclient.CustomTable;
import jclient.popup.PopupItems;
import jclient.popup.TablePopupAdapter;

import jcolumn.Column;

import pelbetec.selection.Context;

import trader.common.data.table.DataTable;
import trader.common.tag.DateTimeTags;

class SidecarPopupMenu extends TablePopupAdapter {

    final SidecarScannerTable table;
    private veldaren.menu.MenuHeader popupMenu;
    private SortMenu sortMenu;

    /**
     * Reads the table from the adapter's data table, not from the sidecarTable field given to the
     * constructor.
     */
    public SidecarScannerTable getTable() {
        return (SidecarScannerTable) super.getDataTable();
    }

    SidecarPopupMenu(SidecarScannerTable sidecarTable, CustomTable customTable,
                     JMenuItem menuItem, Context context) {
        super(customTable, menuItem, context);
        table = sidecarTable;
    }

    @Override
    protected void createItems() {
        popupMenu = veldaren.menu.MenuHeader.create(
                DateTimeTags.SORT.getText());
        addItem(popupMenu);
        getPopup().add(getSortMenu());
        addItem(PopupItems.wrap(getCopyItem(), SelectorConstants.ITEM_STYLE));
        addItem(PopupItems.wrap(getCopyAllItem(), SelectorConstants.ITEM_STYLE));
    }

    @Override
    public boolean isPopupAllowed() {
        return getSortMenu().isVisible();
    }

    /**
     * Built on first use and reset to null by destroy, so a later call builds a fresh menu.
     */
    private SortMenu getSortMenu() {
        if (sortMenu == null)
            sortMenu = new SortMenu();
        return sortMenu;
    }

    @Override
    public void destroy() {
        super.destroy();
        // destroy may run before the sort menu was ever built, in which case nothing is cleared.
        if (sortMenu == null)
            return;
        sortMenu.removeAll();
        sortMenu = null;
    }

    @Override
    protected void preparePopup(MouseEvent mouseEvent) {
        Column column = getColumnAt(mouseEvent);
        getSortMenu().refresh(table.sidecarTabable(), getTable(), column);
        popupMenu.setVisible(getSortMenu().isVisible());
        super.preparePopup(mouseEvent);
    }

    @Override
    public DataTable getDataTable() {
        return getTable();
    }
}
