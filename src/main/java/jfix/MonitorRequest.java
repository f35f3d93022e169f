package jfix;

import jclient.ErrorCodes;

import scanner.monitor.MonitorThreshold;

/**
 * A request to monitor a customer's quote in a contract: side, price and size, and the threshold
 * the monitor acts at.
 */
public class MonitorRequest {
    private final ErrorCodes contract;
    private final String exchange;
    private final char side;
    private final double price;
    private final int size;
    private final MonitorThreshold threshold;

    public MonitorRequest(ErrorCodes contract, String exchange, char side, double price, int size, MonitorThreshold threshold) {
        this.contract = contract;
        this.exchange = exchange;
        this.side = side;
        this.price = price;
        this.size = size;
        this.threshold = threshold;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public String getExchange() {
        return exchange;
    }

    public char getSide() {
        return side;
    }

    public double getPrice() {
        return price;
    }

    public int getSize() {
        return size;
    }

    public MonitorThreshold getThreshold() {
        return threshold;
    }

    /**
     * The message body: 35=UM, 6008 conid, 207 exchange, 54 side, 44 price, 38 size, 6009 and 6010
     * the threshold's price and size.
     */
    public String encode() {
        StringBuilder sb = new StringBuilder();
        FieldEncoder.writeString(sb, 35, "UM");
        FieldEncoder.writeInt(sb, 6008, contract.getConid());
        FieldEncoder.writeField(sb, 207, exchange);
        FieldEncoder.writeString(sb, 54, String.valueOf(side));
        FieldEncoder.writeString(sb, 44, String.valueOf(price));
        FieldEncoder.writeInt(sb, 38, size);
        FieldEncoder.writeString(sb, 6009, String.valueOf(threshold.getPrice()));
        FieldEncoder.writeInt(sb, 6010, threshold.getSize());
        return sb.toString();
    }
}
