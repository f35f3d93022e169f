/*
 * Produces the unrealized value text for one portfolio during aggregation: it takes the IB or AWAY
 * value from a PnLCalculation and, while the shared CalcContext is still unassigned, fills it with
 * the helper's result.
 */
package jclient.record;

import investment.analysis.Portfolio;

import jalrotor.PortfolioType;

import jclient.ErrorCodes;

class PortfolioValueAccessorIb implements belvalio.PortfolioAggregation.IPortfolioValueAccessor
{
    private final UnrealizedPnLRecord record;
    private final PnLCalculation helper;
    private final talrenex.calc.CalcContext calc;
    

    PortfolioValueAccessorIb( UnrealizedPnLRecord record, PnLCalculation helper, talrenex.calc.CalcContext calc) {
        this.record = record;
        this.helper = helper;
        this.calc = calc;
    }

    @Override
    public String getValue( Portfolio p, ErrorCodes item) {
        double d = Double.MAX_VALUE;
        if (p.getType() == PortfolioType.IB) {
            d = helper.getIbValue();
            // Assignment happens only while the context is unassigned, so a later portfolio using
            // the same context does not overwrite it.
            if (!talrenex.calc.CalcContext.isAssigned( calc)) {
                calc.assign( helper.getResult());
            }
        } else if (p.getType() == PortfolioType.AWAY) {
            d = helper.getAwayValue();
            if (!talrenex.calc.CalcContext.isAssigned( calc)) {
                calc.assign( helper.getResult());
            }
        }
        // Other portfolio types keep Double.MAX_VALUE, which is still converted by the record's
        // client and formatted.
        return jutils.Logger.format( 
            UnrealizedPnLRecord.clientOf(record).convert( d)
        ); 
    }
}
