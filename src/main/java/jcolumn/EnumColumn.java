package jcolumn;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

import jclient.Order;

import norrivio.Attribute;

/**
 * An order column of an attribute that takes one of a set of values: edited by picking from a
 * choice box, which getChoiceBox() gives so the column can fill it for the row.
 */
public class EnumColumn extends AttributeColumn {
    private final Choices choices = new Choices(this);

    public EnumColumn(Attribute attribute, ColumnNode node) {
        super(attribute, node);
        m_cellEditor = new DefaultCellEditor(choices);
    }

    /** The choice box of the editor. */
    public Choices getChoiceBox() {
        return choices;
    }

    /** The choice box of an EnumColumn. */
    public static class Choices extends JComboBox {
        private final EnumColumn column;

        Choices(EnumColumn column) {
            this.column = column;
        }

        /** Selects the order's value of the column's attribute. */
        public void selectOrderValue(Order order) {
            setSelectedItem(column.getAttribute().valueFor(order.getMarketRules(), order));
        }
    }
}
