package jutils;

import java.awt.Component;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.ClientApplication;

/** The menu owner finder takes as input a component
  * which is either a menu, a popup or a menu item,
  * and it returns the component that contains
  * it. If there is no such component, it returns
  * the application main frame. It will
  * never return null.*/
public class MenuOwnerFinder {

    /**
     * Blocks instantiation, even through reflection.
     */
    private MenuOwnerFinder() { throw new AssertionError(); }

	/**
	 * Never returns null: anything left unresolved falls back to the main frame.
	 */
	public static ColumnNode findOwner( Component node) {
		ColumnNode owner = new ColumnNode( node, null);
		// case 1: popup is also a menu, so treat it first
		if ( !owner.needsOwner() ) return owner;
		// A popup is owned by the component that invoked it.
		if ( node instanceof JPopupMenu) {
			return new ColumnNode( ( (JPopupMenu)node).getInvoker(), null);
		}
		// case 2: owner is popup menu
		if ( node instanceof JMenuItem) {
			// Only an item sitting directly in a popup takes the popup's invoker. Other items fall
			// through to the main-frame check.
			if ( node.getParent() instanceof JPopupMenu) {
				owner = new ColumnNode( ( (JPopupMenu)node.getParent() ).getInvoker()
										  , null);
			}
		}
		// if still unresolved, the main frame is the owner
		if ( owner.needsOwner() )
			return new ColumnNode( ClientApplication.getMainFrame(), null);
		return owner;
	}
}
