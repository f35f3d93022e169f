/*
 * Quote panel variant that shows a caller-supplied popup menu over table rows. Construction hands
 * a LockOwnerFilter for this panel to the table's right-click handling. The menu appears only for
 * a real row whose order has no owner. For such a row, any cell edit is stopped, the clicked row
 * becomes the only selection, and the mouse event is consumed.
 */
package trader.common.quote;

import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.ClientApplication;
import jclient.OrderRow;

import belvalio.IContentProvider;

import veldaren.StyledPopupMenu;

import jutils.Logger;

import trader.common.data.table.QuoteTableSink;
import trader.common.hotkey.HotkeyHandler;
import trader.configuration.data.ConfigSection;
import trader.configuration.data.TraderConfig;

public class PopupQuotePanel extends QuotePanelBase {

  private final JPopupMenu popupMenu = new StyledPopupMenu();

  protected PopupQuotePanel( IContentProvider owner,
                             TraderConfig config,
                             QuoteTableSink sink,
                             HotkeyHandler hotkeys ) {
    // The config also serves as the section, with no legs window and the panel not collapsed.
    this( owner, config, config, sink, hotkeys, null, false );
  }

  protected PopupQuotePanel( IContentProvider owner,
                             TraderConfig config,
                             ConfigSection section,
                             QuoteTableSink sink,
                             HotkeyHandler hotkeys,
                             Window legsWindow,
                             boolean startCollapsed ) {
    super( ClientApplication.getInstance(),
        owner,
        config,
        section,
        sink,
        hotkeys,
        legsWindow,
        startCollapsed );

    table().customizedRightPopupMenu( new LockOwnerFilter( this ) );
  }

  /**
   * Replaces the whole menu on each call; null leaves the menu empty.
   */
  public void setPopupItems( JMenuItem[] items ) {
    popupMenu.removeAll();

    if( items == null ) return;
    for( JMenuItem item : items )
      popupMenu.add( item );
  }

  private void showPopup( MouseEvent e ) {
    int row = table().rowAtPoint( e.getPoint() );
    // A click outside any row gives a negative index, so no menu appears.
    if( row < 0 ) return;

    OrderRow order = getModel().rowAt( row );
    // Rows with an owner keep their selection, and the event is left unconsumed for other
    // handlers.
    if( !Logger.isEmpty( order.getDetails().getOwner() ) )
      return;

    // Any in-progress cell edit is ended before the selection moves to the clicked row.
    table().stopEditing();
    table().setRowSelectionInterval( row, row );
    popupMenu.show( table(), e.getPoint().x, e.getPoint().y );
    e.consume();
  }

  // Lets the popup filter reach the private popup handler.
  static void openPopup( PopupQuotePanel panel, MouseEvent e ) {
    panel.showPopup( e );
  }
}
