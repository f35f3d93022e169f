/*
 * A column that edits an order's MonetaryValueShares attribute. It is shown and editable only
 * where that attribute applies to the order, its position and its account. Values are read from
 * the attribute found on the position; the display value comes from the direct position. setValue
 * parses with the order's market rules, checks the result against the column limit, and on a
 * change stores the attribute and resets the position value.
 */
package jcolumn.model;

import norrivio.Attribute;
import norrivio.attribs.MonetaryValueShares;

import java.awt.Component;
import java.util.Collection;

import javax.swing.table.TableCellEditor;

import jclient.Order;
import jclient.OrderRow;

import jcolumn.OrderColumn;

import ixnorel.Messages;

import jmarketrules.MarketRules;

import jtable.basic.TableCellModel;

import veldaren.JTSCellEditor;
import veldaren.JTSTextField;

import jutils.Logger;

import trader.common.PriceRules;
import trader.common.document.DocumentFactory;
import trader.common.tag.Tags;

public class SharesColumn extends ColumnFlags {
    /**
     * A one-element list holding the attribute's id, offered as the options whenever the attribute
     * is found.
     */
    private static final Collection EMPTY_OPTIONS = Logger.asList(
            new Integer[]{Integer.valueOf(MonetaryValueShares.INSTANCE.getId())});
    private final JTSTextField editor;
    private final TableCellEditor cellEditor;


    public SharesColumn(OrderColumn context) {
        super(context);
        editor = new JTSTextField();
        editor.setDocument(DocumentFactory.create());
        cellEditor = new JTSCellEditor(editor);
    }

    /**
     * The component is attached only for orders where the attribute applies; other rows render
     * without it.
     */
    public void renderComponent(OrderRow r, boolean singleColumn, Component component) {
        Order o = r.getOrder();
        if (o != null &&
                MonetaryValueShares.INSTANCE.isApplicable(o,
                        o.getPosition(), o.getAccount()))
            getContext().attach(component);
    }

    public boolean isEditable(TableCellModel tm, OrderRow c) {
        Order o = c.getOrder();
        if (o != null) {
            return MonetaryValueShares.INSTANCE.isApplicable(o,
                    o.getPosition(), o.getAccount());
        } else
            return false;
    }

    public TableCellEditor getTableCellEditor(TableCellModel tm, OrderRow c) {
        return cellEditor;
    }

    public void prepareEditor(TableCellModel tm, OrderRow row,
                              Component editor, boolean selected) {
        Order order = row.getOrder();
        MarketRules rules = order == null ? null :
                order.getRules();
        if (rules != null) {
            if (order == null)
                return;
            String text = (String) getValue(row);
            double number =  rules.parse(text, order, false);
            int precision = getSession().precisionFor(
                    order.getMarketCode(),
                    order.getRegion(),
                    order.getSymbolKey());
            this.editor.setFormatted(
                    rules.format(number, precision,
                            MonetaryValueShares.FORMAT),
                    text);
        }
    }

    public Object getValue(OrderRow c) {
        // Reads from the order's position, whereas getDisplayValue reads from the direct position.
        return getAttributeValue(c,
                findAttribute(c, false));
    }

    public Object getDisplayValue(OrderRow c) {
        return getAttributeValue(c,
                findAttribute(c, true));
    }

    /**
     * A missing attribute yields null; otherwise the attribute computes its value from the order's
     * rules.
     */
    private Object getAttributeValue(OrderRow row, Attribute at) {
        return at == null ? null :
                at.valueFor(row.getOrder().getRules(),
                        row.getOrder());
    }

    /**
     * Returns null for a missing order or status 49. When strict is true the lookup uses the
     * direct position, otherwise the position.
     */
    private Attribute findAttribute(OrderRow c, boolean strict) {
        Order o = c.getOrder();
        if (o == null ||
                o.getStatus() == 49)
            return null;
        return (strict ? o.getDirectPosition() :
                o.getPosition()).findAttribute(
                MonetaryValueShares.INSTANCE.
                        getClass());
    }

    public Collection getOptions(OrderRow c) {
        return findAttribute(c, false) != null ?
                EMPTY_OPTIONS : null;
    }

    /**
     * Double.MAX_VALUE stands in when there is no order.
     */
    public double getNumericValue(OrderRow c) {
        return (c.getOrder() == null ? Double.MAX_VALUE :
                c.getOrder().getPosition().getNumeric());
    }

    /**
     * Blank text clears the attribute on clearable rows and reports NO_VALUE on other rows. Text
     * that fails the strict parse reports INVALID_VALUE with the typed text. A value outside the
     * acceptable range changes nothing.
     */
    public void setValue(TableCellModel tm, OrderRow c, Object value) {
        double result;
        String shares = toText(value);
        Order o = c.getOrder();
        MarketRules rules = o.getRules();
        if (Logger.isBlank(shares)) {
            if (c.isClearable())
                MonetaryValueShares.INSTANCE.clear(o);
            else
                showError(c, Messages.NO_VALUE.text());
            return;
        }
        try {
            result = rules.parse(shares, o, true);
        } catch (NumberFormatException ex) {
            showError(c, Tags.INVALID_VALUE.format(new String[]{shares}));
            return;
        }
        if (PriceRules.isAcceptable(result, rules,
                getLimit(tm, c))) {
            // The comparison is exact, so re-entering the current value writes nothing. On a
            // change the attribute is set and the position value is reset to Double.MAX_VALUE.
            double oldval = o.getPosition().getValue();
            if (oldval != result) {
                o.setAttribute(
                        MonetaryValueShares.
                                class, result);
                o.getPosition().setValue(
                        Double.MAX_VALUE);
            }
        }
    }
}
