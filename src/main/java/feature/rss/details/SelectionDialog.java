/*
 * Modal dialog that lists entries through a ColumnRendererFactory and exposes the chosen
 * ErrorCodes value. A mouse handler and an OK action, both holding this dialog, drive selection,
 * and onOk always accepts. Construction lays out, decorates, packs and places the dialog; dispose
 * removes the mouse listener and keyboard bindings before the base disposal.
 */
package feature.rss.details;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.util.Collection;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import jclient.ErrorCodes;

import jutils.Logger;
import jutils.ModalDialog;

import trader.common.Colors;
import trader.common.tag.DateTimeTags;

public class SelectionDialog extends ModalDialog {

    /**
     * A JDialog owner comes first, then a JFrame. Any other owner, null included, logs a warning
     * and gets a dialog with no owner.
     */
    public static SelectionDialog create(Window owner,
                                                         Collection entries) {

      if (owner instanceof JDialog) {
        return new SelectionDialog((JDialog) owner, entries);
      }

      if (0 == NewsreadContentHolder.branchGuard) {
        if (owner instanceof JFrame) {
          return new SelectionDialog((JFrame) owner, entries);
        }
      }

      Logger.warn("Can't recognize the parent ["
                                                  + owner + "]");
      return new SelectionDialog(
                                                 (JDialog) null, entries);
    }

    private SelectionDialog(JDialog parent,
                                    Collection entries) {

      super(parent);
      this.content = new ColumnRendererFactory(entries);
      initialize();
    }

    private SelectionDialog(JFrame parent, Collection entries) {

      super(parent);
      this.content = new ColumnRendererFactory(entries);
      initialize();
    }

    public ErrorCodes getSelectedValue() {

      return content.getSelectedValue();
    }

    /**
     * Minimum content width applied in initialize.
     */
    private static final int WIDTH = 235;

    private static final Border PANEL_BORDER = new EmptyBorder( 5, 5, 5,
            5);

    private final ColumnRendererFactory content;

    private void initialize() {

      setModal( true);

      JPanel pnl = new JPanel();
      pnl.setLayout( new BorderLayout());
      pnl.setBorder( PANEL_BORDER);
      pnl.add( content, BorderLayout.NORTH);
      // The mouse listener field is already set here, because field initializers run before the
      // constructor body.
      content.addMouseListener(mouseListener);

      Colors.setMinimumWidth(content, WIDTH);

      setTitle(DateTimeTags.SELECT_TITLE.text());

      setMainComponent( pnl);

      Colors.bindOkAction( this, new ConfirmSelectionAction(
              this));

      getDecorator().install();

      // Packing after all components are added sizes the dialog to fit them, and placement uses
      // that packed size.
      pack();
      placeOnScreen();

    }

    private final MouseAdapter mouseListener = new SelectionMouseHandler(
            this);

    /**
     * Always returns true, whatever is selected.
     */
    @Override
    public boolean onOk() {

      return true;
    }

    @Override
    public void dispose() {

      // Removes the listener added in initialize and clears the bindings made by bindOkAction
      // before the base disposal.
      content.removeMouseListener(mouseListener);
      getRootPane().resetKeyboardActions();
      super.dispose();
    }

}
