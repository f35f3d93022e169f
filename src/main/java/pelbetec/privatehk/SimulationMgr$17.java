/*
 * Hotkey action that builds a simulated message for the order in the current selection and passes
 * it into the client's own message handling. It opens a modal dialog with a one-line field and a
 * text area. After the dialog closes, both inputs must hold text. The message is then built from
 * order fields, one market-calendar timestamp and the two inputs, and handed to
 * client.handleMessage. A missing order or an empty input shows a message box instead.
 */
package pelbetec.privatehk;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import jclient.ClientApplication;
import jclient.Order;

import jfix.MessageHandler;

import pelbetec.HotkeyAction;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionUtils;

import jutils.Logger;
import jutils.MarketCalendar;

import trader.common.Colors;
import trader.action.BaseAction;

class SimulationMgr$17 extends PrivateHotkeyAction {
    final SimulationMgr owner;

    SimulationMgr$17(final SimulationMgr owner, final String name) {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void perform(final ClientApplication client, final Component parent) {
        try {
            final Selection selection = HotkeyAction.getSelection(parent);
            if (selection == null) {
                return;
            }
            final Order order = SelectionUtils.getOrder(selection.getItems());
            if (order != null) {
                // The dialog is modal, so setVisible(true) below blocks until the dialog is
                // hidden, and only then are the inputs read.
                final JDialog dialog = new JDialog(SimulationMgr.getDialog(owner), true);
                final JPanel component = new JPanel();
                // Axis value 1 is BoxLayout.Y_AXIS, so the rows stack vertically.
                component.setLayout(new BoxLayout(component, 1));
                final JTextField textField = new JTextField();
                // Six rows by fifty columns sets the area's preferred size, which pack() uses.
                final JTextArea textArea = new JTextArea(6, 50);
                final BaseAction baseAction = new DialogCloseAction(this, "", dialog);
                component.add(Colors.createRow(new Component[] { new JLabel(""), Colors.createGap(), textField, Box.createHorizontalGlue() }));
                component.add(Colors.createGap());
                component.add(Colors.createRow(new Component[] { new JLabel(""), Colors.createGap(), textArea, Box.createHorizontalGlue() }));
                component.add(Colors.createRow(new Component[] { Box.createHorizontalGlue(), baseAction.createButton(), Box.createHorizontalGlue() }));
                dialog.setContentPane(component);
                dialog.pack();
                Logger.centerOnScreen(dialog);
                dialog.setVisible(true);
                // Text is read after the modal call returns. Closing the window without the button
                // still reaches here with whatever was typed.
                final String text = textField.getText();
                final String text2 = textArea.getText();
                Logger.trace("");
                String s = "";
                // The field is checked first. When it is empty a message shows and the area is not
                // checked, so the message is built only when both hold text.
                if (!Logger.isNotEmpty(text)) {
                    Logger.showMessage(SimulationMgr.getDialog(owner), "");
                }
                else if (!Logger.isNotEmpty(text2)) {
                    Logger.showMessage(SimulationMgr.getDialog(owner), "");
                }
                else {
                    // simulated message built from the selected order and both dialog inputs
                    final String timestamp = MarketCalendar.now();
                    s = "" + timestamp + "" + order.getAccount().getName() + "" + order.getOrderId() + "" + order.getSymbol() + "" + order.getSide() + "" + order.getQuantity() + "" + order.getSide() + "" + order.getOrderType() + "" + timestamp + "" + timestamp + "" + timestamp + "" + order.getPrice() + "" + order.getFilledQuantity() + "" + order.getCurrency() + "" + order.getSymbol() + "" + order.getExchange() + "" + order.getOrderId() + "" + order.getContract().getSecType() + "" + timestamp + "" + text + "" + text2 + "";
                    // The message goes to client.handleMessage instead of being sent out through
                    // sendMessage.
                    client.handleMessage(new MessageHandler(s));
                }
            }
            else {
                Logger.showMessage(SimulationMgr.getDialog(owner), "");
            }
        }
        catch (Exception ex) {
            getTarget().print(ex.toString());
        }
    }
}
