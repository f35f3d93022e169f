package feature.details.order.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.SwingUtilities;

import jclient.Contract2;
import jclient.ErrorCodes;
import jclient.SessionContracts;
import jclient.selectmenu.ContractMenuFlavour;

import jutils.Logger;

import norrivio.attribs.holder.ECHolder;

import trader.common.data.ContractCallback;

import trader.common.document.DocumentText;

/**
 * The field of a contract an order refers to, of the kinds its flavour takes; its hint shows as
 * the tool tip.
 */
public class ContractField extends ValueField {
    private final ContractMenuFlavour m_flavour;

    public ContractField(trader.common.document.ValueField value, DocumentText hint, ContractMenuFlavour flavour) {
        super(value, FieldStyle.DETAILS, FieldFormat.Factory.create(hint.getColumns()), false);
        m_flavour = flavour;
        setToolTipText(hint.getText());
    }

    public ContractMenuFlavour getFlavour() {
        return m_flavour;
    }

    /** The typed symbol is looked up on Enter or when the field is left; the contract found goes into the holder. */
    public void lookupInto(final ECHolder holder) {
        addActionListener(e -> lookup(holder));
        addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                lookup(holder);
            }
        });
    }

    void lookup(final ECHolder holder) {
        String symbol = getText().trim();
        if (symbol.length() == 0 || symbol.equals(holder.getDisplayText(null, null))) {
            return;
        }
        new SessionContracts().lookup(symbol.toUpperCase(), null, null, SwingUtilities::invokeLater, new ContractCallback() {
            public void onContract(ErrorCodes contract) {
                holder.setContractValue(Contract2.of(contract));
                setText(holder.getDisplayText(null, null));
            }

            public void onRejected(String reason) {
                holder.setContractValue(Contract2.EMPTY);
                Logger.warn(reason);
            }
        }, false);
    }
}
