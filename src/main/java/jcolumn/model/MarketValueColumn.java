/*
 * A size column that is edited as formatted value text instead of through the quantity field. It
 * reuses the parent's applyAttribute and setAllocation. It replaces the editor, the shown values
 * and the parsing. setValue turns the typed number into a display value, rounds it to a whole
 * size, and stores it only when the display accepts the value.
 */
package jcolumn.model;

import feature.market.NumberParser;
import feature.market.PriceView;

import investment.analysis.Position2;

import norrivio.attribs.holder.SizeHolder;

import java.awt.Component;

import javax.swing.table.TableCellEditor;

import jclient.Order;
import jclient.OrderRow;

import jcolumn.OrderColumn;

import jtable.basic.TableCellModel;

import veldaren.JTSCellEditor;
import veldaren.JTSTextField;
import veldaren.table.JTSChangeListener;

import jutils.Logger;

import trader.common.document.DocumentFactory;
import trader.common.document.NumericDocument;
import trader.order.OrderMath;

public class MarketValueColumn extends AllocationEditorColumn {
    /**
     * This editor and its cell editor are separate from the parent's quantity field;
     * getTableCellEditor returns this pair.
     */
    private final JTSTextField textEditor = new JTSTextField();
    private final TableCellEditor cellEditor;
    private final JTSChangeListener documentListener =
            new DocumentChangeHandler(this, textEditor);

    public MarketValueColumn(OrderColumn context) {
        super(context);
        // The document is created with numeric mode switched off before it is attached to the
        // field.
        NumericDocument document = DocumentFactory.create();
        document.setNumeric(false);
        textEditor.setDocument(document);
        textEditor.addChangeListener(documentListener);
        cellEditor = new JTSCellEditor(textEditor);
    }

    @Override
    public TableCellEditor getTableCellEditor(TableCellModel tm, OrderRow c) {
        return cellEditor;
    }

    @Override
    public Object getValue(OrderRow r) {
        return r.getMarketData() == null ? null :
                (r.getOrder() == null ? null :
                        r.getMarketData().getPriceView().format(r.getOrder(), false));
    }

    @Override
    public Object getDisplayValue(OrderRow r) {
        return r.getMarketData() == null ? null :
                (r.getOrder() == null ? null :
                        r.getMarketData().getPriceView().formatWhole(
                                r.getOrder().getUnitCount()));
    }

    @Override
    public void prepareEditor(TableCellModel tm, OrderRow row,
                              Component editor, boolean selected) {
        PriceView display = row.getMarketData().getPriceView();
        Order order = row.getOrder();
        textEditor.setFormatted(
                display.format(order.getContract(),
                        order.getExchange(), order.getQuantity()),
                Logger.isZero((double) order.getQuantity()) ? null :
                        display.format((double) order.getQuantity()));
        applyAttribute(textEditor, row, SizeHolder.INSTANCE);
        order.setLabel(getAttributeName());
    }

    @Override
    public void setValue(TableCellModel tm, OrderRow c, Object value) {
        String text = toText(value);
        Order v = c.getOrder();
        if (Logger.isBlank(text) && c.isClearable()) {
            SizeHolder.INSTANCE.clear(v, getAttributeName());
            return;
        }
        double parsed = NumberParser.parse(text);
        double result = v.getContract().getDisplay().toDisplay(parsed);
        int size = Position2.toWhole(result);
        if (v.getContract().getDisplay().isValid(result)) {
            setAllocation(c, v, size, getAttributeName());
        } else {
            showError(c, OrderMath.toQuantity(v.getContract(), parsed));
        }
    }
}
