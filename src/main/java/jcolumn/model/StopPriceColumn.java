/*
 * Backs the stop-price column of an order table: it decides when a cell is editable or
 * highlighted, what value, text, tag ids and tooltip it shows, and how an edited value reaches the
 * order. The display value and display text both go through formatPrice, which picks stop or limit
 * price text from the order state. setValue parses text with the order's MarketRules, records
 * failures on the order, asks for confirmation, and then stores the stop price, possibly
 * recomputing the limit offset and the stop limit price. Empty input either clears the stop price
 * or reports that one is required.
 */
package jcolumn.model;

import norrivio.attribs.TouchedTrigger;
import norrivio.attribs.holder.StopPriceHolder;
import norrivio.attribs.scale.UseParentTradePrice;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Collection;

import javax.swing.JLabel;

import jclient.Order;
import jclient.OrderRow;
import jclient.record.Quote;

import jcolumn.OrderColumn;

import jibtypes.OrderState;
import jibtypes.OrderType;

import jmarketrules.MarketRules;

import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

import jutils.Logger;

import trader.common.OrderError;
import trader.common.PriceException;
import trader.common.PriceRules;
import trader.common.tag.DateTimeTags;

//==============================================================================
public class StopPriceColumn extends BaseColumn {

    // fields
    static private final Collection stopPriceTags = Logger.asCollection(new Integer[] { Integer.valueOf(3240) });
    /**
     * Each tag set holds a single id; getTagIds picks one by order state.
     */
    static private final Collection limitPriceTags = Logger.asCollection(new Integer[] { Integer.valueOf(3308) });

    //==============================================================================
    public StopPriceColumn(ColumnContext context) {
        super(context);
    }

    //==============================================================================
    @Override
    public void decorate(OrderRow row, boolean selected, Component component) {
        // A blank cell is never highlighted, whatever the order state.
        if (Logger.isBlank(((JLabel) component).getText())) {
            return;
        }

        // A row without an order is treated as OrderState.NONE, so it gets no highlight.
        OrderState state = row.getOrder() == null ? OrderState.NONE : row.getOrder().getState();
        if (state.hasStopPrice()) {
            getColumn().highlight(component);
        }
    }

    //==============================================================================
    @Override
    public boolean isEditable(TableCellModel cellModel, OrderRow row) {
        Order order = row.getOrder();

        if (order == null)
            return false;

        if (order.isReadOnly())
            return false;

        // Editable when either the stop-price holder or the touched trigger applies to the order,
        // and UseParentTradePrice also permits the edit.
        return (StopPriceHolder.INSTANCE.appliesTo(order) || TouchedTrigger.INSTANCE.appliesTo(order))
                && UseParentTradePrice.allowsEdit(order);
    }

    //==============================================================================
    @Override
    public void setPriceFromMarket(TableCellModel cellModel, OrderRow row, Component component, boolean doCommission) {
        Order order = row.getOrder();
        MarketRules marketRules = order.getMarketRules();
        double price = order.getStopPrice();

        // without a usable stop price, a new row starts from the current market price
        boolean hasPrice = !Logger.isUnset(price) && (price != 0.0 || StopPriceHolder.INSTANCE.allowsZero());
        // A price of 0.0 counts as usable only when the holder allows zero. Only new rows are
        // prefilled, so existing orders keep their empty value.
        if (!hasPrice && row.isNew()) {
            Quote quote = row.getContract().getMarketData().getQuote();
            double marketPrice;
            if (quote.hasBid() && quote.hasAsk()) {
                // With both sides quoted, the midpoint is used: bid 99.5 and ask 100.5 give 100.0,
                // which is then rounded to the market's tick. Otherwise the last price is used.
                marketPrice = (quote.getBid() + quote.getAsk()) / 2.0;
            } else {
                marketPrice = quote.getLast();
            }
            price = marketRules.roundToTick(marketPrice);
        }

        // The formatted price goes into the column's own cell model. getDisplayValue supplies the
        // raw value alongside it.
        getCellModel().setContent(order.getPriceFormatter().format(price, order, getSettings().getPriceFormat(), StopPriceHolder.INSTANCE.allowsZero()), getDisplayValue(row));
        isEditable(getCellModel(), row);
    }

    //==============================================================================
    @Override
    public Object getDisplayValue(OrderRow row) {
        return formatPrice(row, false);
    }

    //==============================================================================
    private Object formatPrice(OrderRow row, boolean showAsString) {
        // Stop-price states are checked before limit-price states, so a state that is both shows
        // the stop price. showAsString is false for getDisplayValue and true for getDisplayText.
        if (row == null || row.getOrder() == null)
            return null;

        Order order = row.getOrder();
        if (order.getState().isStopPriceType())
            return order.getStopPriceText(showAsString);
        if (order.getState().isLimitPriceType())
            return order.getLimitPriceText(showAsString);
        return null;
    }

    //==============================================================================
    @Override
    public Object getDisplayText(OrderRow row) {
        return formatPrice(row, true);
    }

    //==============================================================================
    @Override
    public double getPriceValue(OrderRow row) {
        Order order = row.getOrder();
        // A row without an order reports Double.MAX_VALUE, the same value setValue stores when it
        // clears the stop price.
        return order == null ? Double.MAX_VALUE : order.getStopPrice();
    }

    //==============================================================================
    @Override
    public Collection getTagIds(OrderRow row) {
        // Uses the same state order as formatPrice, so the tags match the price that is shown.
        if (row == null || row.getOrder() == null)
            return null;

        Order order = row.getOrder();
        if (order.getState().isStopPriceType())
            return stopPriceTags;
        if (order.getState().isLimitPriceType())
            return limitPriceTags;
        return null;
    }

    //==============================================================================
    @Override
    public String getTooltip(TableCellModel cellModel, OrderRow row, MouseEvent event) {
        return buildTooltip(DateTimeTags.STOP_PRICE_TITLE, DateTimeTags.STOP_PRICE_TOOLTIP, row, true);
    }

    //==============================================================================
    @Override
    public void setValue(TableCellModel cellModel, OrderRow row, Object value) {
        // Rejected values leave the order untouched.
        if (!((OrderColumn) getColumn()).acceptsValue(value, row))
            return;

        String text = toText(value);
        Order order = row.getOrder();
        MarketRules marketRules = order.getMarketRules();

        if (!Logger.isEmpty(text)) {
            double stopPrice;
            try {
                stopPrice = marketRules.parsePrice(text, order.getParseOptions(), true);
            } catch (PriceException pe) {
                // The parse failure is attached to the order only for stop-price states. This
                // branch alone also sets GridTable.editFailed.
                OrderError orderError = new OrderError(text, pe.getReason(), getEditContext(cellModel, row));

                if (order.getState().isStopPriceType())
                    order.setPriceError(OrderType.OrderPriceType.STOP_PRICE, orderError);

                GridTable.editFailed = true;
                orderError.show();
                return;
            } catch (Exception e) {
                // Any other parse failure produces a generic invalid-price message, which is shown
                // both as a dialog and as a row error.
                OrderError orderError = new OrderError(text,
                        DateTimeTags.INVALID_PRICE.format(new String[] { text }),
                        getEditContext(cellModel, row));

                if (order.getState().isStopPriceType())
                    order.setPriceError(OrderType.OrderPriceType.STOP_PRICE, orderError);

                orderError.show();
                showError(row,
                        DateTimeTags.INVALID_PRICE.format(new String[] { text }));
                return;
            }

            // order price check
            if (!order.isPriceCheckSkipped() && !PriceRules.isValidPrice(stopPrice, marketRules, getEditContext(cellModel, row))) {
                // checkPrice is called only to obtain the specific PriceException. If it does not
                // throw, no error is stored, but the edit is still abandoned.
                if (order.getState().isStopPriceType()) {
                    try {
                        marketRules.checkPrice(stopPrice, getEditContext(cellModel, row));
                    } catch (PriceException e) {
                        order.setPriceError(OrderType.OrderPriceType.STOP_PRICE,
                                new OrderError(text, e));
                    }
                }
                showError(row, null);
                return;
            }

            // These values are read before anything changes. Later steps compare against the old
            // stop price, and limitOffset here is the offset from before the 'same as parent'
            // recompute below.
            double previousStopPrice = order.getStopPrice();
            double stopLimitPrice = order.getStopLimitPrice();
            String limitPriceText = order.getPriceText(OrderType.OrderPriceType.LIMIT_PRICE);
            double limitOffset = order.getOffsets().getLimitOffset();

            // If confirmation is declined, the method returns before any field of the order is
            // changed.
            if (!PriceRules.confirmPrice((OrderColumn) getColumn(), row, text, stopPrice))
                return;

            // apply the 'same as parent' limit
            if (order.getOffsets().hasLimitOffset() && !order.isParentFilled() && UseParentTradePrice.isActive(order)) {
                // The offset is recomputed from the newly entered stop price, before that price is
                // stored.
                double newLimitOffset = UseParentTradePrice.computeLimitOffset(order, order.getState(), stopPrice);
                order.getOffsets().setLimitOffset(newLimitOffset);
            }

            // States without a stop price skip this step, but a state that lets the limit follow
            // the stop still copies the new price into the stop limit below.
            if (order.getState().hasStopPrice())
                order.setStopPrice(stopPrice);

            // move the stop limit along with the changed stop price
            if (order.getState().isStopLimit() && order.getState().linksLimitToStop()
                    && stopPrice != previousStopPrice
                    && Logger.isValid(stopLimitPrice) && Logger.isEmpty(limitPriceText)) {
                // With a valid offset, the limit is rebuilt from the reference price and the
                // just-stored stop price, and it is kept only if the result is valid.
                if (Logger.isValid(limitOffset)) {
                    double newStopPriceLimit = PriceRules.limitPriceFromOffset(order.getState(), order.getMarketRules(),
                            order.getReferencePrice(), order.getStopPrice(), limitOffset);
                    if (Logger.isValid(newStopPriceLimit))
                        order.setStopLimitPrice(newStopPriceLimit);
                } else {
                    // With no offset, the limit moves by the difference between the prices: an old
                    // stop of 10.0 and a new stop of 10.5 pass -0.5 to shiftLimitPrice.
                    double priceChange = previousStopPrice - stopPrice;
                    if (Logger.isValid(stopLimitPrice))
                        order.setStopLimitPrice(PriceRules.shiftLimitPrice(order.getState(), order.getMarketRules(),
                                stopLimitPrice, priceChange));
                }
            }

            if (order.getState().limitFollowsStop())
                order.setStopLimitPrice(stopPrice);
            return;
        }

        // an empty value clears the stop price unless the order type needs one
        if (order.getState().requiresStopPrice()) {
            // Preset rows are reset to the holder's default instead of reporting an error.
            if (row.isPreset()) {
                StopPriceHolder.INSTANCE.reset(order);
                return;
            }

            // As in the parse failures, the error is stored on the order only for stop-price
            // states. The row error is shown in every case.
            if (order.getState().isStopPriceType())
                order.setPriceError(OrderType.OrderPriceType.STOP_PRICE,
                        new OrderError(text,
                                DateTimeTags.STOP_PRICE_REQUIRED.getText(),
                                getEditContext(cellModel, row)));

            showError(row,
                    DateTimeTags.STOP_PRICE_REQUIRED.getText());
            return;
        }

        // When the order type does not require a stop price, empty input clears it to
        // Double.MAX_VALUE.
        order.setStopPrice(Double.MAX_VALUE);
    }

//==============================================================================
}
