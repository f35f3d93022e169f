package jclient.record;

import investment.analysis.Portfolio;
import investment.analysis.Position2;

import jclient.ErrorCodes;

class PortfolioValueAccessor implements belvalio.PortfolioAggregation.IPortfolioValueAccessor
{
    private final boolean useFirst;
    private final PnLCalculation helper;
    final UnrealizedPnLRecord record;

    PortfolioValueAccessor( UnrealizedPnLRecord record, boolean isRealTime, PnLCalculation helper) {
        this.record = record;
        // isRealTime picks the percentage values and also switches on percent formatting.
        this.useFirst = isRealTime;
        this.helper = helper;
    }

    @Override
    public String getValue( Portfolio p, ErrorCodes item) {
        double d = Double.MAX_VALUE;
        if (p.getType() == jalrotor.PortfolioType.IB) {
            d = useFirst
                ? helper.getIbPnlPercent()
                : helper.getIbPnl();
        } else if (p.getType() == jalrotor.PortfolioType.AWAY) {
            d = useFirst
                ? helper.getAwayPnlPercent()
                : helper.getAwayPnl();
        }
        final Position2 p1 = p.getPosition( item.getId());

        // A known flat position shows 0.0 whatever the helper gives. An absent or unknown position
        // keeps the helper's value.
        final double d2 = p1 == null ? d 
            : !p1.isKnown() ? d 
                : p1.isFlat() ? 0.0 : d;
        // addSign is always false, so values are never formatted with a forced sign here.
        return UnrealizedPnLRecord.format( record, d2, useFirst, false);
    }
}
