/*
 * Column visitor that hands one fixed pair of error codes and market rules to each column it
 * configures, so a whole ColumnSet can be bound to a contract through applyTo.
 */
package feature.pricehistory.columns;

import jclient.ErrorCodes;

import jhmds.settings.IConfigurableColumn;

import jmarketrules.MarketRules;

public class ColumnBinder implements ColumnVisitor
{
    private final ErrorCodes marketContext;
    private final MarketRules marketRule;

    public ColumnBinder( ErrorCodes marketContext, MarketRules marketRule) {
        this.marketContext = marketContext;
        this.marketRule = marketRule;
    }

    public void configure( IConfigurableColumn c) {
        c.setMarketContext( marketContext, marketRule);
    }
}
