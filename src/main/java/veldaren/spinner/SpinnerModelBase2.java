/*
 * Base for spinner value models that take their product, context, market rules and decimal count
 * from one of three sources: an order, an error-code context, or explicit rules with decimals.
 * Each constructor sets only its own source and leaves the other two null. The getters resolve
 * context, rules and display view by that priority.
 */
package veldaren.spinner;

import feature.market.DisplayView;

import jclient.ErrorCodes;
import jclient.Order;

import jmarketrules.MarketRules;

public abstract class SpinnerModelBase2 implements SpinnerValueRules {

    protected Order getProduct() {
        return product;
    }

    protected int getDecimals() {
        return decimals;
    }

    private final Order product;
    private final ErrorCodes context;
    private final MarketRules rules;
    private final int decimals;

    public SpinnerModelBase2(Order product) {
        this.product = product;
        this.context = null;
        this.rules = null;
        // Decimals default to 1 when the source is null or reports no decimals.
        decimals = product == null ? 1 : product.hasDecimals() ? product.getDecimals() : 1;
    }

    public SpinnerModelBase2(ErrorCodes context) {
        this.product = null;
        this.context = context;
        this.rules = null;
        decimals = context == null ? 1 : context.hasDecimals() ? context.getDetails().getPriceFormat().getDecimals() : 1;
    }

    public SpinnerModelBase2(MarketRules rules, int decimals) {
        this.product = null;
        this.context = null;
        this.rules = rules;
        this.decimals = decimals;
    }

    protected ErrorCodes getContext() {
        // An explicit context wins; otherwise the order's context is used, or null when there is
        // no order.
        return context != null ? context : product == null ? null : product.getContext();
    }

    protected MarketRules getRules() {
        // Priority is explicit rules, then context rules, then order rules. The result is null
        // when the model was built from a null source.
        return rules != null ? rules : (context != null ? context.getMarketRules() : (product == null ? null : product.getMarketRules()));
    }

    protected DisplayView getMarketData() {
        // With an order, this dereferences the order's context, so an order without a context
        // fails here.
        return context != null ? context.getDisplayView() : (product == null ? null : product.getContext().getDisplayView());
    }
}
