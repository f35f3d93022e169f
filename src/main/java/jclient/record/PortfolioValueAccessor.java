/*
 * Produces the unrealized PnL text for one item within one portfolio during aggregation, taking
 * the IB or AWAY figure from an already calculated PnLCalculation and formatting it through the
 * owning record.
 */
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
        this.useFirst = isRealTime;
        this.helper = helper;
    }

    @Override
    public String getValue( Portfolio p, ErrorCodes item) {
        // Double.MAX_VALUE is the unset marker; portfolio types other than IB and AWAY keep it.
        double pnl = Double.MAX_VALUE;
        if (p.getType() == jalrotor.PortfolioType.IB) {
            // The real-time flag picks the percentage figure, otherwise the money amount.
            pnl = useFirst
                ? helper.getIbPnlPercent()
                : helper.getIbPnl();
        } else if (p.getType() == jalrotor.PortfolioType.AWAY) {
            pnl = useFirst
                ? helper.getAwayPnlPercent()
                : helper.getAwayPnl();
        }
        final Position2 position = p.getPosition( item.getId());

        // A known flat position shows 0.0; a missing or unknown position shows the portfolio
        // figure as it is.
        final double shownPnl = position == null ? pnl 
            : !position.isKnown() ? pnl 
                : position.isFlat() ? 0.0 : pnl;
        // useFirst goes in as isPercent, so percent text gets a % suffix while money is converted
        // by the record's client; no sign is added.
        return UnrealizedPnLRecord.format( record, shownPnl, useFirst, false);
    }
}
