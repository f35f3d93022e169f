package veldaren;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import pelbetec.HotkeyPopup;
import trader.action.TraderAction;
import trader.common.tag.TagMenuItem;
import obtator.trader.common.traverse.TabActionTraverser;
import obtator.trader.common.traverse.Traversal;
import obtator.trader.common.traverse.Traversals;

/**
 * A popup menu with traversal support and helpers to add menu items.
 */

public class TabPopupMenu extends HotkeyPopup
        implements UpdateFiltersTask {
    
	private static final TabActionTraverser traverser = new TraverserImpl();
    private final Traversal traversal = Traversals.bind(TabPopupMenu.traverser, this);
    private final MenuHelper menuHelper = new MenuHelper(this);

    /**
     * @see javax.swing.JPopupMenu#show
     */
    @Override
    public void show(Component invoker, int x, int y) {
        // Traversal starts again every time the menu opens.
        resetTraversal();
        super.show(invoker, x, y);
    }
    
    public void showPopup(MouseEvent ev) {
        show(ev.getComponent(), ev.getX(), ev.getY());
    }
    
    /**
     * While the table is editing, the menu opens beside the editor cell after the editor is
     * removed; otherwise it opens at the table's origin.
     */
    public void showForTable(JTable source) {
        int x = 0;
        int y = 0;
        if (BaseDialog.controlFlag == 0) {
            if (source.isEditing()) {
                JComponent cellEditor = (JComponent) (source.getEditorComponent());
                // The anchor is read before removeEditor, while the editor's bounds are still
                // valid.
                Point point = getAnchorPoint(cellEditor.getBounds());
                source.removeEditor();
                source.requestFocus();
                x = point.x;
                y = point.y;
            }
            super.show(source, x, y);
        }
    }
    
    /**
     * Returns the point at where the popup menu appears.
     * @param cell Target cell bounds.
     */
    public static Point getAnchorPoint(Rectangle cell) {
        Point pos = cell.getLocation();
        pos.x += cell.getWidth();
        pos.y += (cell.getHeight() / 2);
        return pos;
    }
   
    // ----------------------------- traversal support ----------------------------
    
    private void resetTraversal() {
        traversal.reset();
    }
    
    // ------------------------------- public interface ---------------------------
    
    /**
     * Adds the specified item to the menu.
     */
    public void addItem(String text, boolean enabled, ActionListener listener) {
        JMenuItem menuItem = new TagMenuItem(text, enabled);
        menuItem.addActionListener(listener);
        add(menuItem);
    }
    
    /**
     * @see javax.swing.JPopupMenu#insert
     */
    public void insertItem(String text, boolean enabled, 
                           ActionListener listener, int nLineIndex) {

        JMenuItem menuItem = new TagMenuItem(text, enabled);
        menuItem.addActionListener(listener);
        // nLineIndex is passed straight to insert, so it must be a valid position in the menu.
        insert(menuItem, nLineIndex);
    }
            
    /**
     * Creates a popup menu with one item.
     * @return new popup menu
     */
    public static TabPopupMenu create(String text, boolean enabled, ActionListener listener) {
        TabPopupMenu popupMenu = new TabPopupMenu();
        popupMenu.addItem(text, enabled, listener);
        return popupMenu;
    }
    
    /** @see javax.swing.JPopupMenu#createActionComponent
     */
    @Override
    protected final JMenuItem createActionComponent(final Action a) {
        // Actions that are not TraderAction fall back to the default item; when controlFlag is not
        // zero every action is cast, and one that is not a TraderAction throws.
        if (BaseDialog.controlFlag == 0 && !(a instanceof TraderAction))
            return super.createActionComponent(a);
        return ((TraderAction) a).createComponent();
    }
    
    public void registerMenu() {
        MnemonicMenu.assignMnemonics(this);
    }
    
    /**
     * Clears the mnemonics and removes all items and the invoker.
     */
    public void destroy() {
        
        // Mnemonics are cleared before the items are removed.
        MnemonicMenu.clearMnemonics(this);
        removeAll();
        setInvoker(null);
    }
    
    /**
     * Returns the number of menu items.
     */
    public final int getCount() {
        return menuHelper.count();
    }
    
    /**
     * Returns the menu button at the specified position.
     * @param position
     * @return AbstractButton at the specified position
     */
    public final AbstractButton getItemButton(int position) {
        return menuHelper.buttonAt(position);
    }   
}
