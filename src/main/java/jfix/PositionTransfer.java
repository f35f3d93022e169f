package jfix;

import jclient.ErrorCodes;

/**
 * A transfer of a position in a contract (size, price, side) between two position categories
 * (Core and a model) of one account. Sent as a TransferRequest with 6008 conid, 55 symbol, 44 price
 * and 54 side.
 */
public class PositionTransfer extends TransferRequest {

    private final ErrorCodes contract;
    private final double price;
    private final String side;

    /** A position transfer of quantity at price, side as OrderSides.toCode gives it. */
    public PositionTransfer(String account, String category, String otherCategory, ErrorCodes contract, int quantity,
            double price, String side, int instance) {
        super(account, category, otherCategory, contract != null ? contract.getCurrency() : null, quantity, instance);
        this.contract = contract;
        this.price = price;
        this.side = side;
    }

    /** A cash transfer of amount in currency (or a currency contract's symbol). */
    public PositionTransfer(String account, String category, String otherCategory, String currency, double amount,
            int instance) {
        super(account, category, otherCategory, currency, amount, instance);
        this.contract = null;
        this.price = 0;
        this.side = null;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public double getPrice() {
        return price;
    }

    /** The side character ('1' buy, '2' sell, '5' sell short); 0 for a cash transfer. */
    public char getSide() {
        if ("BUY".equals(side))
            return FixSides.BUY;
        if ("SELL".equals(side))
            return FixSides.SELL;
        if ("SSHORT".equals(side))
            return FixSides.SELL_SHORT;
        return 0;
    }

    public boolean isCash() {
        return contract == null;
    }

    protected void encodeSubject(StringBuilder sb) {
        if (contract == null) {
            super.encodeSubject(sb);
            return;
        }
        FieldEncoder.writeInt(sb, 6008, contract.getContractId());
        FieldEncoder.writeField(sb, 55, contract.getSymbol());
        FieldEncoder.writeString(sb, 44, String.valueOf(price));
        FieldEncoder.writeField(sb, 54, String.valueOf(getSide()));
    }

    public String toString() {
        return contract != null ? side + " " + getQuantity() + " " + contract.getSymbol() + "@" + price + " " + getAccount() + " "
                + getOtherCategory() + "->" + getCategory() : super.toString();
    }
}
