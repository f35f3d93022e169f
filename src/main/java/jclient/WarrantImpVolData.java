package jclient;

/**
 * Implied volatilities of a warrant's quote as its competitors see it: ask and bid volatility and
 * size, and the lowest and highest volatility of the competing contracts.
 */
public class WarrantImpVolData {
    private final double askImpVol;
    private final double bidImpVol;
    private final int askSize;
    private final int bidSize;
    private final double lowContractIv;
    private final double highContractIv;

    public WarrantImpVolData(double askImpVol, double bidImpVol, int askSize, int bidSize, double lowContractIv, double highContractIv) {
        this.askImpVol = askImpVol;
        this.bidImpVol = bidImpVol;
        this.askSize = askSize;
        this.bidSize = bidSize;
        this.lowContractIv = lowContractIv;
        this.highContractIv = highContractIv;
    }

    public double getAskImpVol() {
        return askImpVol;
    }

    public double getBidImpVol() {
        return bidImpVol;
    }

    public int getAskSize() {
        return askSize;
    }

    public int getBidSize() {
        return bidSize;
    }

    public double getLowContractIv() {
        return lowContractIv;
    }

    public double getHighContractIv() {
        return highContractIv;
    }
}
