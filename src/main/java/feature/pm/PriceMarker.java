package feature.pm;

/**
 * The price markers of a contract: on each side a price at a depth level and a second price at a
 * second level (-1.0 and level 0: no second marker).
 */
public class PriceMarker {
    private double bidPrice = -1.0D;
    private int bidLevel;
    private double secondBidPrice = -1.0D;
    private int secondBidLevel;
    private double askPrice = -1.0D;
    private int askLevel;
    private double secondAskPrice = -1.0D;
    private int secondAskLevel;

    public void setBidPrice(double price) {
        bidPrice = price;
    }

    public void setBidLevel(int level) {
        bidLevel = level;
    }

    public void setSecondBidPrice(double price) {
        secondBidPrice = price;
    }

    public void setSecondBidLevel(int level) {
        secondBidLevel = level;
    }

    public void setAskPrice(double price) {
        askPrice = price;
    }

    public void setAskLevel(int level) {
        askLevel = level;
    }

    public void setSecondAskPrice(double price) {
        secondAskPrice = price;
    }

    public void setSecondAskLevel(int level) {
        secondAskLevel = level;
    }

    public String toString() {
        return "bid " + bidPrice + "@" + bidLevel + "/" + secondBidPrice + "@" + secondBidLevel
            + " ask " + askPrice + "@" + askLevel + "/" + secondAskPrice + "@" + secondAskLevel;
    }
}
