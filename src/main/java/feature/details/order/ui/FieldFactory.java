package feature.details.order.ui;

import feature.details.order.AttributeEntry;

import jclient.selectmenu.ContractMenuFlavour;

import trader.common.document.DocumentText;

/**
 * Builds the fields of attribute entries and adds each to its task.
 */
public class FieldFactory {
    private final FinishFiltersTask m_task;

    FieldFactory(FinishFiltersTask task) {
        m_task = task;
    }

    /**
     * @param listener not used by these fields
     * @param menu whether the contract menu is offered; the field takes typed symbols either way
     */
    public ContractField createContractField(AttributeEntry entry, Object listener, DocumentText hint, ContractMenuFlavour flavour, boolean menu) {
        ContractField field = new ContractField(entry.getValue(), hint, flavour);
        if (entry.getAttribute() instanceof norrivio.attribs.holder.ECHolder) {
            field.lookupInto((norrivio.attribs.holder.ECHolder) entry.getAttribute());
        }
        m_task.addField(entry, field);
        return field;
    }

    /**
     * @param listener not used by these fields
     * @param style the entry's own style where null
     */
    public ValueField createValueField(boolean readOnly, AttributeEntry entry, Object listener, FieldStyle style, int columns) {
        ValueField field = new ValueField(entry.getValue(), style == null ? FieldStyle.DETAILS : style, FieldFormat.Factory.create(columns), readOnly);
        m_task.addField(entry, field);
        return field;
    }
}
