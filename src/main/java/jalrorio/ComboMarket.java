package jalrorio;

import belvalio.SizeDisplayType;

import feature.market.BookView;
import feature.market.DisplayView;

import jclient.ErrorCodes;
import jclient.MarketData;
import jclient.TopView;
import jclient.record.RecordField;
import jclient.record.RecordSource;

import jmarketrules.MarketRules;

/**
 * The quote of a contract for a quote panel. A combo's bid is what its legs sell for (the bid of
 * each bought leg less the ask of each sold leg, times the leg ratios) and its ask what they cost;
 * its size is the smallest leg size over the leg ratio. Beside options, a stock leg counts its
 * shares in contracts of 100. Any other contract shows its own quote.
 */
public class ComboMarket {

    private final ErrorCodes contract;
    private double bid = Double.MAX_VALUE;
    private double ask = Double.MAX_VALUE;
    private int bidSize;
    private int askSize;

    public ComboMarket( ErrorCodes contract ) {
        this.contract = contract;
        compute();
    }

    private void compute() {
        LegBag legs = contract.getLegs();
        if ( legs == null || legs.size() == 0 ) {
            MarketData data = contract.getMarketData();
            if ( data != null ) {
                bid = UnderlyingPrice.valid( data.getBid() ) ? data.getBid() : Double.MAX_VALUE;
                ask = UnderlyingPrice.valid( data.getAsk() ) ? data.getAsk() : Double.MAX_VALUE;
                bidSize = data.getBidSize();
                askSize = data.getAskSize();
            }
            return;
        }
        boolean options = false;
        for ( ContractRecord leg : (Iterable<ContractRecord>) legs ) {
            ErrorCodes c = leg.getContract();
            options |= c != null && c.getSecType() != null && c.getSecType().isOption();
        }
        double b = 0, a = 0;
        int bs = Integer.MAX_VALUE, as = Integer.MAX_VALUE;
        for ( ContractRecord leg : (Iterable<ContractRecord>) legs ) {
            ErrorCodes c = leg.getContract();
            MarketData data = c == null ? null : c.getMarketData();
            if ( data == null || !UnderlyingPrice.valid( data.getBid() ) || !UnderlyingPrice.valid( data.getAsk() ) ) {
                return;
            }
            int ratio = Math.max( 1, leg.getRatio() );
            // beside options, a stock leg's shares count in option contracts of 100 shares
            boolean shares = options && c.getSecType() != null && !c.getSecType().isOption();
            double weight = shares ? ratio / 100.0 : ratio;
            if ( shares ) {
                ratio = Math.max( 1, ratio / 100 );
            }
            if ( leg.getSide() == ContractRecord.SIDE_SELL ) {
                b -= weight * data.getAsk();
                a -= weight * data.getBid();
                bs = Math.min( bs, data.getAskSize() / ratio );
                as = Math.min( as, data.getBidSize() / ratio );
            } else {
                b += weight * data.getBid();
                a += weight * data.getAsk();
                bs = Math.min( bs, data.getBidSize() / ratio );
                as = Math.min( as, data.getAskSize() / ratio );
            }
        }
        bid = round( b );
        ask = round( a );
        bidSize = bs;
        askSize = as;
    }

    private static double round( double v ) {
        return Math.round( v * 10000.0 ) / 10000.0;
    }

    public double getBid() {
        return bid;
    }

    public double getAsk() {
        return ask;
    }

    /** The bid and ask sizes. */
    public DisplayView getDisplay( TopView view, RecordSource listener ) {
        return new Sizes();
    }

    /** The bid and ask prices. */
    public BookView getBook( TopView view, RecordSource listener ) {
        return new Prices();
    }

    /** The record of the fields a listener reads: this quote. */
    public ComboMarket getRecord( RecordField field ) {
        return this;
    }

    /** A combo's quote is made from the legs' best bids and asks. */
    public boolean isNbbo() {
        return contract.getLegs() != null && contract.getLegs().size() > 0;
    }

    private MarketRules rules() {
        return contract.getMarketRules() != null ? contract.getMarketRules() : MarketRules.DEFAULT;
    }

    public double getBestSize() {
        return bid == Double.MAX_VALUE && ask == Double.MAX_VALUE ? 0.0D : Math.min( bidSize, askSize );
    }

    class Sizes implements DisplayView {
        public String getBidText() {
            return bid == Double.MAX_VALUE ? "" : String.valueOf( bidSize );
        }

        public String getAskText() {
            return ask == Double.MAX_VALUE ? "" : String.valueOf( askSize );
        }

        public SizeDisplayType getSizeDisplayType() {
            return SizeDisplayType.PLAIN;
        }

        public boolean isValidSize( double size ) {
            return size > 0 && size == Math.floor( size );
        }

        public double toInternalSize( double size ) {
            return size;
        }
    }

    class Prices implements BookView {
        public String getBidText() {
            return bid == Double.MAX_VALUE ? "" : rules().formatPrice( bid );
        }

        public String getAskText() {
            return ask == Double.MAX_VALUE ? "" : rules().formatPrice( ask );
        }

        public double getBestSize() {
            return ComboMarket.this.getBestSize();
        }

        public SizeDisplayType getDisplayType() {
            return SizeDisplayType.PLAIN;
        }

        public void destroy() {
        }
    }
}
