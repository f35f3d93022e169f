/*
 * A QuoteRecord bound to the four CUSTOMER_MONITOR_SCAN change kinds for bid, ask and their sizes.
 * Buy and sell acceptance follow the presence of an ask or a bid. The format methods render the
 * inherited prices and sizes through ValueFormatter. The static comparators sort ErrorCodes items
 * by the customer monitor record each one reaches through scanData(). It also carries two price
 * bounds and two count limits, which are set and read independently.
 */
package jclient.record;

import jclient.ErrorCodes;
import jclient.RecordData;

public class CustomerMonitorScanRecord extends QuoteRecord {

    /** A buy can be monitored against the customer's ask. */
    public boolean acceptsBuy() {
        return hasAsk();
    }

    /** A sell can be monitored against the customer's bid. */
    public boolean acceptsSell() {
        return hasBid();
    }

    public boolean isMonitoring() {
        // True while either side is quoted, so it holds whenever acceptsBuy or acceptsSell does.
        return hasBid() || hasAsk();
    }
    
    public String formatBidPrice(ErrorCodes qsd) {
        return feature.pm.ValueFormatter.format(bidPrice(), qsd);
    }
    
    public String formatAskPrice(ErrorCodes qsd) {
        return feature.pm.ValueFormatter.format(askPrice(), qsd);
    }
    
    public String formatBidSize(ErrorCodes qsd) {
        return feature.pm.ValueFormatter.format(bidSize(), qsd);
    }
    
    public String formatAskSize(ErrorCodes qsd) {
        return feature.pm.ValueFormatter.format(askSize(), qsd);
    }    
    
    /** The monitor's price bounds and size limits; the type's maximum where none is set. */
    private double maxValue = Double.MAX_VALUE;
    private double minValue = Double.MAX_VALUE;
    private int maxCount = Integer.MAX_VALUE;
    private int minCount = Integer.MAX_VALUE;

    public void setMaxValue(double value) {
        maxValue = value;
    }

    public void setMinValue(double value) {
        minValue = value;
    }

    public void setMaxCount(int value) {
        maxCount = value;
    }

    public void setMinCount(int value) {
        minCount = value;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }

    public CustomerMonitorScanRecord(RecordData data) {
        // The four change kinds are passed in bid, ask, bid size, ask size order, the same order
        // GenericRfqRecord uses.
        super(data, 
                RecordChangeEnum.CUSTOMER_MONITOR_SCAN_BID,
                RecordChangeEnum.CUSTOMER_MONITOR_SCAN_ASK,
                RecordChangeEnum.CUSTOMER_MONITOR_SCAN_BID_SIZE,
                RecordChangeEnum.CUSTOMER_MONITOR_SCAN_ASK_SIZE);
    }
    
    /**
     * Descending swaps the operands rather than negating the result, so Double.compare's ordering
     * is mirrored exactly; bids of 1.5 and 2.0 give -1 ascending and 1 descending.
     */
    public static int compareBidPrice(ErrorCodes qsd1, ErrorCodes qsd2, boolean ascending) {
        return ascending ? Double.compare(qsd1.scanData().customerMonitorRecord().bidPrice(), qsd2.scanData().customerMonitorRecord().bidPrice())
                : Double.compare(qsd2.scanData().customerMonitorRecord().bidPrice(), qsd1.scanData().customerMonitorRecord().bidPrice());
    }
    
    public static int compareAskPrice(ErrorCodes qsd1, ErrorCodes qsd2, boolean ascending) {
        return ascending ? Double.compare(qsd1.scanData().customerMonitorRecord().askPrice(), qsd2.scanData().customerMonitorRecord().askPrice()) 
                : Double.compare(qsd2.scanData().customerMonitorRecord().askPrice(), qsd1.scanData().customerMonitorRecord().askPrice());
    }
    
     /**
      * Sizes are widened to double for Double.compare and use the same operand swap for descending
      * order; each call reads scanData().customerMonitorRecord() again on both items.
      */
     public static int compareBidSize(ErrorCodes qsd1, ErrorCodes qsd2, boolean ascending) {
        return ascending ? Double.compare(qsd1.scanData().customerMonitorRecord().bidSize(), qsd2.scanData().customerMonitorRecord().bidSize())
                : Double.compare(qsd2.scanData().customerMonitorRecord().bidSize(), qsd1.scanData().customerMonitorRecord().bidSize());
    }
    
    public static int compareAskSize(ErrorCodes qsd1, ErrorCodes qsd2, boolean ascending) {
        return ascending ? Double.compare(qsd1.scanData().customerMonitorRecord().askSize(), qsd2.scanData().customerMonitorRecord().askSize()) 
                : Double.compare(qsd2.scanData().customerMonitorRecord().askSize(), qsd1.scanData().customerMonitorRecord().askSize());
    }    
    
}
