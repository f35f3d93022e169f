/*
 * A table column that edits an order's size, either directly or through an inverted conversion for
 * FX rows. isEditable decides whether a row may be edited at all. getTableCellEditor sets the
 * allowed range on the shared quantity editor. prepareEditor loads the value from the chosen
 * strategy and fills the field's choice list through applyAttribute. setValue parses the typed
 * text, converts it through the same strategy, checks it against the contract's lot size and
 * stores the result in lots through setAllocation.
 */
package jcolumn.model;

import feature.fx.cell.OrderKind;
import feature.fx.order.FxOrder;

import investment.analysis.Position2;

import norrivio.Attribute;
import norrivio.attribs.DisplaySize;
import norrivio.attribs.Hidden;
import norrivio.attribs.holder.SizeHolder;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.table.TableCellEditor;

import jbasket.Contract2;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import jclient.OrderRow;

import jcolumn.OrderColumn;
import jcolumn.QuantityColumn;

import jfa.ChameleonFAController;
import jfa.profiles.Allocation;
import jfa.profiles.AllocationProfile;

import jfix.FixCrossType;

import jmarketrules.MarketRules;
import jmarketrules.QuantityBounds;

import jtable.basic.TableCellModel;

import veldaren.JTSCellEditor;
import veldaren.JTSQuantityField;
import veldaren.JTSTextField;
import veldaren.table.JTSChangeListener;

import jutils.Logger;

import trader.common.Colors;
import trader.common.PriceException;
import trader.common.data.table.LayoutRow;
import trader.common.tag.Tags;
import trader.order.OrderMath;

public class AllocationEditorColumn extends ColumnFlags {
    /**
     * Shared by the change listener and the cell editor, so one field instance backs every edit
     * made in this column.
     */
    private final JTSQuantityField quantityField = new JTSQuantityField();
    private final JTSCellEditor cellEditor;


    protected JTSCellEditor getCellEditor() {
        return cellEditor;
    }

    /**
     * Field initialisers run in declaration order, so quantityField already exists when this
     * listener is built around it.
     */
    private final JTSChangeListener quantityListener = new QuantityChangeHandler(this, quantityField);
    /**
     * One instance of each strategy is shared by every column instance; selectStrategy picks
     * between them for each row.
     */
    public static final AllocationStrategy directMode = new DirectStrategy("direct");
    private static final AllocationStrategy invertedMode = new InvertedStrategy("inverted");

    /**
     * The listener is attached before the field is wrapped in the cell editor, so edits through
     * the editor reach it.
     */
    public AllocationEditorColumn(OrderColumn context) {
        super(context);
        quantityField.addChangeListener(quantityListener);
        cellEditor = new JTSCellEditor(quantityField);
    }

    protected String getAttributeName() {
        return Colors.describeIdentity(this);
    }

    public void renderComponent(OrderRow r, boolean singleColumn, Component component) {
        getContext().attach(component);
    }

    /**
     * Each check below can only veto the edit; a row is editable only when it passes every one and
     * the strategy yields a non-null formatted value for a non-cancelable order.
     */
    public boolean isEditable(TableCellModel tm, OrderRow c) {
        Order o = c.getOrder();
        if (o == null || o.getContract() == null ||
                o.isLocked())
            return false;
        if (o.isRestricted() && !o.isSupported())
            return false;
        if (o instanceof Contract2 && !isBrokerPosition(c))
            return false;

        // Rows with more than one allocation entry are refused, in line with setAllocation, which
        // only updates the amount when there is exactly one entry.
        if (o.getAllocation() != null &&
                o.getAllocation().getCount() > 1)
            return false;

        if (o.isFixedSize() || o.isUnlimited())
            return false;

        // A missing controller does not block editing; a present controller blocks it only when it
        // reports the order as applicable.
        ChameleonFAController controller = getSession().getFaController();
        if (controller != null &&
                getSession().getFaController().isApplicable(o))
            return false;
        // Algo orders stay editable only when their position has a cross type other than NONE.
        if (o.isAlgoOrder() &&
                o.getPosition().getCrossType() ==
                        FixCrossType.NONE)
            return false;
        return selectStrategy(c).format(c) != null &&
                !o.isCancelable();
    }

    /**
     * The range is rebuilt on every call from the row, with a minimum of 1 and an upper cap of
     * Integer.MAX_VALUE, before the shared editor is returned.
     */
    public TableCellEditor getTableCellEditor(TableCellModel tm, OrderRow c) {
        OrderColumn.applyRange(cellEditor,
                new QuantityBounds(
                        OrderColumn.rangeOf(c, getContext()), 1,
                        Integer.MAX_VALUE));
        return cellEditor;
    }

    public void prepareEditor(TableCellModel tm, OrderRow row,
                              Component editor, boolean selected) {
        // The same strategy supplies both the current value and its formatted text, so inverted FX
        // rows show the converted figure.
        AllocationStrategy strategy = selectStrategy(row);
        QuantityColumn.configure(quantityField,
                strategy.currentValue(row),
                row.getOrder(), strategy.format(row));
        row.getOrder().setLabel(getAttributeName());
        applyAttribute(quantityField, row, SizeHolder.INSTANCE);
    }

    /**
     * Rows that are not present get a read-only field and no choice list.
     */
    protected void applyAttribute(JTSTextField field, OrderRow row, Attribute attribute) {
        if (row.isPresent()) {
            applyAttributeValues(field, row.getOrder(), attribute);
        } else
            field.setValueEditable(false);
    }

    /**
     * A null order leaves the field untouched. An order without an exchange makes the field
     * read-only. Otherwise the field is made editable and given a choice list that depends on the
     * attribute's exact class.
     */
    public static void applyAttributeValues(JTSTextField c, Order o, Attribute attribute) {
        if (o == null) return;
        ErrorCodes contract = o.getContract();
        if (o.getExchange() != null) {
            List items = new ArrayList<>(3);
            // Exact class equality is used rather than instanceof, so subclasses of the size
            // holder's class get no position entries.
            if (SizeHolder.INSTANCE.getClass().equals(attribute.getClass())) {
                // Double.MAX_VALUE stands in for "no position" before the validity check.
                double position = contract.getPosition().hasPosition() ? contract.getPosition().getSize() : Double.MAX_VALUE;
                if (Position2.isValid(position)) {
                    items.add(new QuantityItem(Tags.POSITION.text().toUpperCase(),
                            contract.getDisplay().formatWhole(Position2.toWhole(position))));
                    if (contract.getSizeRules().allowsFractions()) {
                        Logger.warn("Possible loss of precision for rational position");
                    }
                }
                // A stored position that cannot be parsed is logged and leaves stored at 0, so no
                // stored entry is added.
                String storedText = ClientApplication.getInstance().getSession().getContext()
                        .getPositionStore().positionText(contract);
                int stored = 0;
                if (Logger.isNotBlank(storedText)) {
                    try {
                        stored = Integer.parseInt(storedText);
                        if (Logger.isSet((long) stored)) {
                            items.add(new QuantityItem(Tags.STORED_POSITION.text().toUpperCase(),
                                    contract.getDisplay().formatWhole(stored)));
                        }
                    } catch (Exception ex) {
                        Logger.error(ex);
                    }
                }
                // the larger of the two positions is listed first
                if (items.size() == 2 && position < stored) {
                    // For example, with a position of 100 and a stored value of 250, the stored
                    // entry moves from index 1 to index 0.
                    items.add(0, items.remove(1));
                }
            }
            c.setValueEditable(true);
            // The hidden-note hint is added only for the display-size attribute on orders to which
            // Hidden applies.
            if (DisplaySize.INSTANCE.getClass().equals(attribute.getClass()) &&
                    Hidden.INSTANCE.appliesTo(o)) {
                items.add(new HintItem(null, Tags.HIDDEN_NOTE.text(), false));
            }
            List choices = c.buildChoices(items, null);
            // The initial selection is chosen from the built choices, not from the raw items.
            c.setChoices(choices, QuantityItem.selectionOf(choices));
            return;
        }
        c.setValueEditable(false);
    }

    /**
     * Returns null when the order has no size set, so the cell shows nothing instead of a
     * converted zero.
     */
    public Object getValue(OrderRow c) {
        return SizeHolder.INSTANCE.hasValue(c.getOrder()) ?
                selectStrategy(c).readValue(c) : null;
    }

    public Object getDisplayValue(OrderRow c) {
        // Gives formatted text only when the order has both a size value and a raw value;
        // otherwise null.
        return SizeHolder.INSTANCE.hasValue(c.getOrder()) ?
                SizeHolder.INSTANCE.hasRawValue(c.getOrder()) ?
                        c.getOrder().format(false, true) : null : null;
    }

    public Collection getOptions(OrderRow c) {
        return SizeHolder.INSTANCE.hasValue(c.getOrder()) ?
                selectStrategy(c).options() : null;
    }

    public double getNumericValue(OrderRow c) {
        // Double.MAX_VALUE serves as the numeric value for rows without a size.
        return SizeHolder.INSTANCE.hasValue(c.getOrder()) ?
                selectStrategy(c).currentValue(c) : Double.MAX_VALUE;
    }

    public void setValue(TableCellModel tm, OrderRow c, Object value) {
        AllocationStrategy strategy = selectStrategy(c);
        String allocation = toText(value);
        Order order = c.getOrder();
        // Blank input clears the size only on clearable rows; on other rows it falls through to
        // parsing.
        if (Logger.isBlank(allocation) && c.isClearable()) {
            SizeHolder.INSTANCE.clear(c.getOrder(), getAttributeName());
            return;
        }
        try {
            // A PriceException from parsing or from converting is shown through its own display
            // call, and nothing is stored.
            int parsed = MarketRules.parse(allocation, order.getContract());
            int quantity = strategy.convert(c, parsed);
            String error;
            // Any message from describe is shown, but processing still continues to the lot check.
            if ((error = order.describe(quantity)) != null) {
                showError(c, error);
            }
            // Zero or non-whole-lot quantities produce an error instead of being stored. The
            // division is integer, so 300 with a lot size of 100 stores 3.
            if (quantity != 0 &&
                    order.getContract().isWholeLot(quantity)) {
                setAllocation(c, order,
                        quantity / order.getLotSize(),
                        getAttributeName());
            } else {
                showError(c,
                        OrderMath.toQuantity(order.getContract(),
                                quantity, allocation.trim()));
            }
        } catch (PriceException ex) {
            ex.display();
        }
    }

    /**
     * Applies the size, resets the contract on the order and refreshes layout rows. When the
     * profile has kind 3 and exactly one entry, that entry's amount is set to the new size. A
     * PriceException here is shown as an error on the row.
     */
    protected void setAllocation(OrderRow c, Order o, int size, String identity) {
        try {
            SizeHolder.applyAllocation(o, size, identity);
            o.setContract(o.getContract());
            if (c instanceof LayoutRow) {
                ((LayoutRow)c).refresh();
            }
            AllocationProfile profile = o.getAllocation();
            if (profile != null &&
                    o.getAllocation().getKind() == 3 &&
                    o.getAllocation().getCount() == 1) {
                ((Allocation) o.getAllocation().getAllocations().get(0)).setAmount((double) size);
            }
        } catch (PriceException ex) {
            showError(c, ex.getMessage());
        }
    }

    /**
     * Rows that are not FxOrder always use the direct strategy. FxOrder rows use the inverted
     * strategy only when their order kind is INVERTED.
     */
    protected AllocationStrategy selectStrategy(OrderRow c) {
        if (!(c instanceof FxOrder)) {
            return directMode;
        }
        if (((FxOrder) c).getOrderKind() == OrderKind.INVERTED) {
            return invertedMode;
        } else {
            return directMode;
        }
    }

    /**
     * True only for Contract2 orders whose broker value on the position counts as zero.
     */
    private static boolean isBrokerPosition(OrderRow c) {
        Order order = c.getOrder();
        if (order == null)
            return false;
        else if (order instanceof Contract2) {
            return Logger.isZero(c.getOrder().getPosition().
                    getBrokerValue());
        } else
            return false;
    }

    @Override
    public String getToolTipText(TableCellModel tm, OrderRow c,
                                 MouseEvent e) {
        return super.getToolTipText(tm, c, e);
    }
}
