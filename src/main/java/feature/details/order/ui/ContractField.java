package feature.details.order.ui;

import jclient.selectmenu.ContractMenuFlavour;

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
}
