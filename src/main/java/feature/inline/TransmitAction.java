package feature.inline;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import pelbetec.HotkeyAction;

import trader.common.hotkey.HotkeyHandler;

import jutils.Logger;

/**
 * Takes the values of an inline bar into its order and transmits it through the bar's hotkey handler.
 */
class TransmitAction extends AbstractAction {
    private final InlineBar m_bar;

    TransmitAction(InlineBar bar) {
        m_bar = bar;
    }

    public void actionPerformed(ActionEvent event) {
        if (!m_bar.getAdapter().isValid()) {
            return;
        }
        m_bar.getAdapter().apply();
        HotkeyHandler handler = HotkeyAction.getHandler(m_bar);
        if (handler != null) {
            handler.transmit(m_bar.getOrderModel().getOrder());
        } else {
            Logger.warn("null handler");
        }
    }
}
