package torlerel;

import jclient.MarketData;

/**
 * A warrant's implied volatility against its competitor's (the Imp Vol Competitiveness value): the
 * two implied volatilities and ranks, and the second pair. Double.MAX_VALUE / Integer.MAX_VALUE
 * stand for a value not given.
 */
public class ImpVolCompetitiveness {
    private double ibIv = Double.MAX_VALUE;
    private double competitorIv = Double.MAX_VALUE;
    private int ibRank = Integer.MAX_VALUE;
    private int competitorRank = Integer.MAX_VALUE;
    private double ibIv2 = Double.MAX_VALUE;
    private double competitorIv2 = Double.MAX_VALUE;

    /** The values become the market data's, as if the server had sent them; its listeners are told. */
    public void simulate(double ibIv, double competitorIv, int ibRank, int competitorRank, double ibIv2, double competitorIv2, MarketData data) {
        this.ibIv = ibIv;
        this.competitorIv = competitorIv;
        this.ibRank = ibRank;
        this.competitorRank = competitorRank;
        this.ibIv2 = ibIv2;
        this.competitorIv2 = competitorIv2;
        data.setImpVolCompetitiveness(this);
        data.fireUpdate();
    }

    public String toString() {
        return "IV " + text(ibIv) + "/" + text(competitorIv) + " rank " + text(ibRank) + "/" + text(competitorRank) + " IV2 " + text(ibIv2) + "/" + text(competitorIv2);
    }

    private static String text(double value) {
        return value == Double.MAX_VALUE || value == Integer.MAX_VALUE ? "-" : String.valueOf(value);
    }
}
