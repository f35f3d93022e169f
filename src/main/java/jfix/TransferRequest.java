package jfix;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A transfer of cash between two position categories (Core and a model) of one account. Sent as
 * 35=PT: 320 request id, 1 account, 6921 category, 6922 other category, 55 currency, 38 amount,
 * 6923 the instance that made it.
 */
public class TransferRequest {
    public static final String MSG_TYPE = "PT";
    public static final int CATEGORY = 6921;
    public static final int OTHER_CATEGORY = 6922;
    public static final int INSTANCE = 6923;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String requestId = String.valueOf(NEXT_ID.getAndIncrement());
    private final String account;
    private final String category;
    private final String otherCategory;
    private final String currency;
    private final double quantity;
    private final int instance;

    public TransferRequest(String account, String category, String otherCategory, String currency, double amount,
            int instance) {
        this.account = account;
        this.category = category;
        this.otherCategory = otherCategory;
        this.currency = currency;
        this.quantity = amount;
        this.instance = instance;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAccount() {
        return account;
    }

    public String getCategory() {
        return category;
    }

    public String getOtherCategory() {
        return otherCategory;
    }

    public String getCurrency() {
        return currency;
    }

    public double getQuantity() {
        return quantity;
    }

    public int getInstance() {
        return instance;
    }

    public String encode() {
        StringBuilder sb = new StringBuilder();
        FieldEncoder.writeString(sb, 35, MSG_TYPE);
        FieldEncoder.writeString(sb, 320, requestId);
        FieldEncoder.writeField(sb, 1, account);
        FieldEncoder.writeField(sb, CATEGORY, category);
        FieldEncoder.writeField(sb, OTHER_CATEGORY, otherCategory);
        encodeSubject(sb);
        FieldEncoder.writeString(sb, 38, String.valueOf(quantity));
        FieldEncoder.writeInt(sb, INSTANCE, instance);
        return sb.toString();
    }

    /** What is transferred: the currency of a cash transfer. */
    protected void encodeSubject(StringBuilder sb) {
        FieldEncoder.writeField(sb, 55, currency);
    }

    public String toString() {
        return quantity + " " + currency + " " + account + " " + otherCategory + "->" + category;
    }
}
