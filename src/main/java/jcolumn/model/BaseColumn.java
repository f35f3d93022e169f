/*
 * Provides the shared behaviour of an order price column: it shows, tooltips and edits one price
 * cell per order row. A single price text field, wrapped in one cell editor, is reused for every
 * row. prepareCellEditor gives it the row's price format, and commitEditorValue loads a price
 * model and a bid/ask/last popup. applyEnteredValue parses the typed text back into the order and
 * handles keywords, empty input, errors, combo legs, linked prices and volatility.
 * Double.MAX_VALUE serves throughout as the marker for no price.
 */
package jcolumn.model;

import feature.fx.cell.FxCellTooltips;
import feature.fx.cell.NewswireController;
import feature.fx.order.FxOrderRow;
import feature.fx.order.FxOrders;
import feature.market.efp.EfpPrices;

import norrivio.attribs.Volatility;
import norrivio.attribs.combo.LeginPrio$Type;
import norrivio.attribs.holder.LimitPriceHolder;
import norrivio.attribs.scale.UseParentTradePrice;
import norrivio.attribs.slb.SLBOrderTypeEnum;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.table.TableCellEditor;

import jbasket.BasketOrder;

import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.MarketData;
import jclient.Order;
import jclient.OrderRow;
import jclient.record.Quote;

import jcolumn.CellColors;
import jcolumn.OrderColumn;
import jcolumn.PriceModels;

import jibtypes.OrderState;
import jibtypes.OrderType$OrderPriceType;

import jmarketrules.MarketRules;
import jmarketrules.PriceFormat;

import jtable.basic.TableCellModel;

import veldaren.JTSCellEditor;
import veldaren.PriceTextField;
import veldaren.table.EditListener;

import jutils.Logger;

import optionmodel.order.HedgeOrderRules;

import portfolio.model.PortfolioRow;

import trader.common.OrderError;
import trader.common.PriceException;
import trader.common.PriceRules;
import trader.common.data.table.LayoutRow;
import trader.common.document.Documents;
import trader.common.tag.ID;

/**
 * Common handling logic for order columns
 */
public class BaseColumn extends ColumnFlags
{
    /**
     * One shared collection, returned unchanged by getTagIds for every row.
     */
    private static final Collection DEFAULT_TAG_IDS = Logger.toCollection(new Integer[]{3220});

    /**
     * Created once per column and shared by all rows. Its price format, price model and popup are
     * overwritten on each edit, so the prepare and commit steps must run before it is shown for a
     * new row.
     */
    private final PriceTextField editor;
    private final JTSCellEditor cellEditor;
    private final EditListener editListener;

    /**
     * @param ctx the column context.
     */
    public BaseColumn(ColumnContext ctx)
    {
        // The listener, document and cell editor are all bound to the same field, so edit events
        // and the table's editor refer to one component.
        super(ctx);
        editor = new PriceTextField();
        editListener = new ColumnEditListener(this, editor);
        editor.setDocument(Documents.create(4, false));
        editor.addEditListener(editListener);
        cellEditor = new JTSCellEditor(editor);
    }

    /**
     * Gives subclasses the shared cell editor rather than a new instance per row.
     */
    protected JTSCellEditor getCellEditor() {
        return cellEditor;
    }

    protected PriceTextField getEditorField() {
        return editor;
    }

    /**
     * Updates component in non-editing state
     *
     * @param component the component.
     * @param row       the row.
     * @param ctx       context.
     */
    @Override
    public void applyCellState(TableCellModel ctx, OrderRow row, Component component, boolean hasFocus, boolean selected)
    {
        // Colours come only from the row's record; the focus and selection flags are ignored.
        CellColors.apply(component, row.getRecord());
    }

    /**
     * Updates cell component state just before editor is to be shown
     *
     * @param component editor component.
     * @param row       the row.
     */
    public void updateEditorState(OrderRow row, boolean hasFocus, Component component)
    {
        Order order = getContext().getOrder(row);
        // A missing order maps to NONE, but isWorkingState still receives the null order.
        OrderState state = (order == null) ? OrderState.NONE : order.getState();
        // Every branch makes the same call. The component is prepared only for working, MARKET,
        // NO_PRICE or VWAP states and is left untouched otherwise.
        if (state.isWorkingState(order)) {
            getContext().prepareComponent(component);
        } else if (OrderState.MARKET == state) {
            getContext().prepareComponent(component);
        } else if (OrderState.NO_PRICE == state) {
            getContext().prepareComponent(component);
        } else if (OrderState.VWAP == state) {
            getContext().prepareComponent(component);
        }
    }

    /**
     * Returns tool tip for cell in column by row
     *
     * @param ctx context.
     * @param row the row to look.
     */
    @Override
    public String getToolTipText(TableCellModel ctx, OrderRow row, MouseEvent me)
    {
        Order order = getContext().getOrder(row);
        // For a newswire context the FX tooltip is used whenever the order is not an FX order;
        // this check runs before the null check below.
        if ((ctx instanceof NewswireController) && !FxOrders.isFxOrder(order)) {
            return FxCellTooltips.getTooltip(order);
        }
        String result = null;
        if (order == null) {
            return result;
        }
        String datePart = order.getDateText(true, true);
        if (datePart != null) {
            result = ID.DATE.text(":") + " " + datePart;
        }
        String cellExpiryTime = order.getExpiryText(true);
        // Expiry is appended only when a date label was built and the expiry text differs from the
        // date text, so an expiry equal to the date is not repeated.
        if ((Logger.isNotEmpty(result)) && (cellExpiryTime != null)) {
            if (!Logger.areEqual(datePart, cellExpiryTime)) {
                result += " " + ID.EXPIRY.text(":") + " " + cellExpiryTime;
            }
        }
        // With neither date nor expiry, the tooltip falls back to the displayed cell value.
        if (Logger.isEmpty(result)) {
            result = Logger.asString(getCellValue(row));
        }
        return result;
    }

    /**
     * Checks if cell is editable by supplied order.
     *
     * @param ctx order table cell context.
     * @param row the row.
     * @return true if cell can be edited.
     */
    public boolean isEditable(TableCellModel ctx, OrderRow row)
    {
        final Order order = getContext().getOrder(row);
        // Every condition must hold: an order with a record that is working or hedge-editable,
        // permission to modify, not an SLB close, editable if it is a child, not locked, and
        // allowed by the parent-trade-price rule.
        return (order != null) && (order.getRecord() != null)
                && (order.getState().isWorkingState(order)
                || HedgeOrderRules.isHedgeEditable(order))
                && order.getPermissions().canModify()
                && (order.getAttributes().getSlbOrderType() != SLBOrderTypeEnum.CLOSE)
                && (!order.isChild() || order.isChildEditable())
                && !order.isLocked()
                && UseParentTradePrice.isEditable(order);
    }

    /**
     * Prepares cell editor to edit value.
     *
     * @param ctx ctx table cell model.
     * @param row the row.
     * @return cell editor.
     */
    public TableCellEditor prepareCellEditor(TableCellModel ctx, OrderRow row)
    {
        // A fresh format is built from this row's price source each time, because the single field
        // is shared across rows.
        editor.setPriceFormat(new PriceFormat(OrderColumn.getPriceSource(row, getContext()), true));
        return cellEditor;
    }

    /**
     * Loads the order's price into the editor field and sets up its popup.
     *
     * @param ctx       the context.
     * @param row       the row.
     * @param component the component.
     */
    public void commitEditorValue(TableCellModel ctx, OrderRow row, Component component, boolean revert)
    {
        Order order = getContext().getOrder(row);
        // Combo orders take rules from their error codes; other orders use their edit rules. The
        // same choice is made in applyEnteredValue.
        MarketRules chosen = order.isCombo()
                ? order.getErrorCodes().getMarketRules()
                : order.getEditRules();
        String enteredValue = (String) getCellValue(row);
        double price = Double.MAX_VALUE;
        // Price stays Double.MAX_VALUE (no price) when the cell is empty and the row has no order.
        if (Logger.isEmpty(enteredValue)) {
            if (!row.hasOrder()) {
                editor.setPriceModel(PriceModels.create(order, chosen, price, false, true), enteredValue);
            } else {
                final Quote quote = row.getRecord().getMarketData().getQuote();
                // A seed price is taken from the quote. If the quote is available and hidden, it
                // is the midpoint of open and last, e.g. open 10.00 and last 10.50 give 10.25
                // before rounding. In every other case the volume price is used.
                price = (quote.isAvailable()
                        ? (quote.isHidden())
                        ? (quote.getOpenPrice() + quote.getLastPrice()) / 2
                        : quote.getVolumePrice()
                        : quote.getVolumePrice());
                // Rounding applies the chosen market rules so the seed is a valid price step.
                price = chosen.round(price);
                editor.setPriceModel(PriceModels.create(order, chosen, price, false, true), enteredValue);
            }
        } else {
            // A non-empty cell is parsed with the order's context, so the model starts from the
            // displayed price.
            price = chosen.parseForOrder(enteredValue, order, false);
            editor.setPriceModel(PriceModels.create(order, chosen, price, false, true), enteredValue);
        }
        CellColors.apply(component, order.getRecord());
        // Runs last so the popup reflects the row just loaded.
        setupEditor(editor, row);
    }

    /**
     * Initializes fields for editing.
     *
     * @param row orders row.
     */
    protected void setupEditor(final PriceTextField editor, OrderRow row)
    {
        if (row.hasOrder()) {
            populateTags(editor, row.getOrder());
        } else {
            // Rows without an order get no popup on the shared field.
            editor.setPopupEnabled(false);
        }
    }

    /**
     * Assigns popup menu with supplied tags
     *
     * @param field field to populate menu.
     * @param order order to get market rules from.
     */
    public static void populateTags(final PriceTextField field, Order order)
    {
        // A null order returns without touching the field, so its previous popup state remains.
        if (order == null) {
            return;
        }
        MarketData data = order.getRecord().getMarketData();
        MarketRules rules = order.getMarketRules();
        if (rules != null) {
            // Capacity three matches the most items added: bid, ask and last.
            final List popupItems = new ArrayList<>(3);
            if (data.hasBid()) {
                final String bid = data.getBidText(rules);
                if (Logger.isNotEmpty(bid)) {
                    popupItems.add(new PopupPrice(ID.BID.text().toUpperCase(), bid));
                }
            }
            if (data.hasAsk()) {
                final String ask = data.getAskText(rules);
                if (Logger.isNotEmpty(ask)) {
                    popupItems.add(new PopupPrice(ID.ASK.text().toUpperCase(), ask));
                }
            }
            // Last is offered only when both bid and ask exist. Each item is skipped if its text
            // is empty.
            if (data.hasAsk() && data.hasBid()) {
                final String last = rules.formatPrice(rules.round(data.getLast()));
                if (Logger.isNotEmpty(last)) {
                    popupItems.add(new PopupPrice(ID.LAST.text().toUpperCase(), last));
                }
            }
            field.setPopupEnabled(true);
            final List editorPopupItems = field.createPopupItems(popupItems, rules);
            // The field builds its own items from these, and PopupPrice picks the default among
            // them.
            field.setPopupItems(editorPopupItems, PopupPrice.findDefault(editorPopupItems));
        } else {
            // Without market rules no prices can be formatted, so the popup is switched off.
            field.setPopupEnabled(false);
        }
    }

    /**
     * Returns value to be assigned to cell.
     *
     * @return value object.
     */
    public Object getCellValue(OrderRow row)
    {
        return fetchCellValue(row, false);
    }

    /**
     * Sources are tried in order: portfolio row, FX row, combo first-in leg price, then the
     * order's own price unless its state hides it. The raw flag reaches only the FX row and the
     * plain order price text.
     */
    private Object fetchCellValue(final OrderRow row, final boolean raw)
    {
        String result = null;
        Order order = getContext().getOrder(row);
        if (row instanceof PortfolioRow) {
            result = ((PortfolioRow) row).getPriceText();
        } else if (row instanceof FxOrderRow) {
            result = ((FxOrderRow) row).getPriceText(raw);
        } else if ((order != null) && order.isCombo()) {
            final ErrorCodes errors = order.getErrorCodes();
            result = errors.getMarketRules().formatComboPrice(order.getLegPrice(LeginPrio$Type.FIRST_IN), errors);
        } else if ((order != null) && !OrderState.hidesPrice(order.getState())) {
            result = order.getPriceText(raw);
        }
        // A basket order's net price, when present and set, replaces whatever text was chosen
        // above.
        if (order instanceof BasketOrder) {
            BasketOrder basketOrder = (BasketOrder) order;
            if (basketOrder.hasNetPrice()) {
                double netPrice = basketOrder.getNetPrice();
                if (Logger.isSet(netPrice)) {
                    result = order.formatPrice(netPrice, order.getMarketRules());
                }
            }
        }
        return result;
    }

    /**
     * Returns the cell value in its raw form.
     *
     * @return value object.
     */
    public Object getRawCellValue(OrderRow row)
    {
        return fetchCellValue(row, true);
    }

    /**
     * Returns the fixed id collection of this column.
     *
     * @param ctx cell context.
     */
    public Collection getTagIds(OrderRow ctx)
    {
        // The row argument is ignored.
        return DEFAULT_TAG_IDS;
    }

    /**
     * Returns the order's price, or Double.MAX_VALUE if there is no order.
     *
     * @param row the row.
     * @return price.
     */
    public double getEnteredPrice(OrderRow row)
    {
        // Combos report the first-in leg price, matching what the cell displays for them.
        Order order = getContext().getOrder(row);
        return (order == null)
                ? Double.MAX_VALUE
                : order.isCombo()
                ? order.getLegPrice(LeginPrio$Type.FIRST_IN)
                : order.getPrice();
    }

    /**
     * Applies value entered by user.
     *
     * @param ctx      table cell model.
     * @param row      the row.
     * @param newValue the entered value.
     */
    public void applyEnteredValue(TableCellModel ctx, OrderRow row, Object newValue)
    {
        // formatValue may be overridden. FormattedPriceColumn normalizes the text here before any
        // comparison below.
        String valStr = formatValue(newValue);
        Order order = getContext().getOrder(row);
        boolean firstInIsMaxDouble = order.isCombo();
        MarketRules rules = firstInIsMaxDouble
                ? order.getErrorCodes().getMarketRules()
                : order.getMarketRules();
        // Typing MARKET switches the order to market state unless it is locked. VWAP below has no
        // lock check. Both clear any volatility and return without touching the price.
        if (valStr.equals("MARKET") && order.getState() != OrderState.LOCKED) {
            order.setState(OrderState.MARKET);
            if (order.getAttributes().getVolatility() != Double.MAX_VALUE) {
                order.setAttribute(Volatility.class, Double.MAX_VALUE);
            }
            return;
        }
        if (valStr.equals("VWAP")) {
            order.setState(OrderState.VWAP);
            if (order.getAttributes().getVolatility() != Double.MAX_VALUE) {
                order.setAttribute(Volatility.class, Double.MAX_VALUE);
            }
            return;
        }
        OrderState state = order.getState();
        boolean empty = Logger.isEmpty(valStr);
        // Empty input clears the price when the state does not require one or a reference price is
        // set. Otherwise a new row has its held limit price cleared, and an existing row is
        // flagged as needing a price.
        if (empty) {
            if (!state.isPriceRequired() || Logger.isSet(order.getAttributes().getReferencePrice())) {
                order.setPrice(Double.MAX_VALUE);
                return;
            }
            if ((row.isNew()))
                LimitPriceHolder.INSTANCE.clear(row.getOrder());
            else
                setError(row, ID.PRICE_REQUIRED.text());
            return;
        }
        // Relative-price orders are parsed as relative and skip the FX adjustment and the absolute
        // validity check below.
        boolean secondRecalc = order.isRelativePrice();
        double price;
        try {
            price = rules.parsePrice(valStr, order.getErrorCodes(), true, secondRecalc);
        } catch (PriceException pe) {
            // Only states with a limit price record the parse failure on the order; the row error
            // is set either way.
            if ((order.getState().hasLimitPrice())) {
                order.setPriceError(OrderType$OrderPriceType.LIMIT_PRICE, new OrderError(valStr, pe.getReason(), getValidationContext(ctx, row)));
            }
            setError(row, pe.getMessage());
            return;
        }
        if (!secondRecalc && row instanceof FxOrderRow) {
            price = ((FxOrderRow) row).adjustPrice(price);
        }
        // For combos the parsed leg price is compared numerically. Otherwise String.valueOf(price)
        // is compared with the stored price text, e.g. 10.5 gives "10.5", and equal text means
        // nothing is changed.
        boolean noChanges = firstInIsMaxDouble
                ? price == order.getLegPrice(LeginPrio$Type.FIRST_IN)
                : String.valueOf(price).equalsIgnoreCase(order.getPriceString());
        if (!noChanges) {
            // An invalid absolute price is validated again only to capture the failure reason on
            // the order. The row error is then set to null and the price is left unchanged.
            if (!secondRecalc && !PriceRules.isValidPrice(price, rules, getValidationContext(ctx, row))) {
                try {
                    rules.validate(price, getValidationContext(ctx, row));
                } catch (PriceException pe) {
                    if ((order.getState().hasLimitPrice())) {
                        order.setPriceError(OrderType$OrderPriceType.LIMIT_PRICE, new OrderError(valStr, pe));
                    }
                }
                setError(row, null);
                return;
            }
            if (firstInIsMaxDouble) {
                order.setLegPrice(price, LeginPrio$Type.FIRST_IN);
            } else {
                // When the order uses the parent trade price, its split price is derived from the
                // new price before the price itself is stored.
                if ((UseParentTradePrice.isActive(order))) {
                    double priceSplit = UseParentTradePrice.calculate(order, order.getState(), price);
                    order.getAttributes().setSplitPrice(priceSplit);
                }
                order.setPrice(price);
            }
            if (order.getAttributes().getPriceListener() != null) {
                // The listener receives the state read before parsing, together with the price now
                // stored on the order.
                order.getAttributes().getPriceListener().priceChanged(state, order.getPrice(), order.getAmount());
            }
            updateLinkedPrices(order);
            // Pegged orders whose aux price derives from the limit price get a recomputed opposite
            // price. It is stored only when one was produced, i.e. the result is not MAX_VALUE.
            if (order.getState().hasAuxPrice()) {
                if (order.getState().isAuxDerived()) {
                    if (order.isPegged()) {
                        final double oppositePrice = PriceRules.calculateOppositePrice(order.getState(), order.getSideAction(), order.getOffset(), order.getPrice());
                        if (oppositePrice != Double.MAX_VALUE) {
                            order.setAuxPrice(oppositePrice);
                        }
                    }
                }
            }
            // Layout rows are marked changed. A dynamic, unfixed layout shown in a grid panel also
            // has its row redrawn.
            if (row instanceof LayoutRow) {
                ((LayoutRow) row).setChanged(true);
                if (!order.isLayoutFixed() && order.getLayout().isDynamic() && ctx instanceof GridCellPanel) {
                    ((GridCellPanel) ctx).updateRow(row);
                }
            }
            // With volatility enabled, the implied volatility for the new price is stored, and the
            // hedge reset below is skipped.
            if (order.getVolatilitySettings().isEnabled()) {
                order.setAttribute(Volatility.class, getPricingModel().getVolatilityModel().impliedVolatility(order, price));
                return;
            }
            // A hedge order in hedged state whose record supports volatility has its volatility
            // cleared.
            if ((HedgeOrderRules.isHedge(order))
                    && (OrderState.supportsVolatility(order.getRecord()))
                    && (order.getState() == OrderState.HEDGED)) {
                order.setAttribute(Volatility.class, Double.MAX_VALUE);
            }
        }
    }

    /**
     * Clears the basket price of a submitted basket order with a net price;
     * otherwise passes the order to the EFP price handling.
     *
     * @param order the order.
     */
    private static void updateLinkedPrices(Order order)
    {
        // Only a submitted basket order with a net price has its basket price cleared. Every other
        // order goes to the EFP price update instead.
        boolean basketOrderer =
                (order.isSubmitted())
                        && (order instanceof BasketOrder)
                        && ((BasketOrder) order).hasNetPrice();
        if (basketOrderer) {
            order.getAttributes().setBasketPrice(Double.MAX_VALUE);
        } else {
            EfpPrices.update(order);
        }
    }

    /**
     * Lets code in this package reach another column's shared editor field and cell editor without
     * subclassing.
     */
    static PriceTextField getEditorOf(final BaseColumn fxbaColumn) {
        return fxbaColumn.editor;
    }

    static JTSCellEditor getCellEditorOf(final BaseColumn fxbaColumn) {
        return fxbaColumn.cellEditor;
    }

}
