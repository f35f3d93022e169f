package jfix;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A model request: 35=MD, 320 request id, 1 account, 6911 request type, 6913 model, 6914
 * allocation (the model's stored value). The server answers with a HotkeyEntry.
 */
public class DimensionRequest {
    public static final String MSG_TYPE = "MD";
    public static final int REQUEST_TYPE = 6911;
    public static final int MODEL = 6913;
    public static final int VALUE = 6914;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final String requestId;
    private final FixDimensionRequest$RequestType type;
    private final String account;
    private final String model;
    private final String allocation;

    public DimensionRequest(FixDimensionRequest$RequestType type, String account, String model, String allocation) {
        this.requestId = "M" + NEXT_ID.getAndIncrement();
        this.type = type;
        this.account = account;
        this.model = model;
        this.allocation = allocation;
    }

    public String getRequestId() {
        return requestId;
    }

    public FixDimensionRequest$RequestType getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public String getModel() {
        return model;
    }

    public String getAllocation() {
        return allocation;
    }

    /** The message as it goes on the wire. */
    public String encode() {
        StringBuilder sb = new StringBuilder();
        FieldEncoder.writeString(sb, 35, MSG_TYPE);
        FieldEncoder.writeString(sb, 320, requestId);
        FieldEncoder.writeField(sb, 1, account);
        FieldEncoder.writeString(sb, REQUEST_TYPE, type.name());
        if (model != null) {
            FieldEncoder.writeField(sb, MODEL, model);
        }
        if (allocation != null) {
            FieldEncoder.writeField(sb, VALUE, allocation);
        }
        return sb.toString();
    }

    public String toString() {
        return type + " " + account + "/" + model + " #" + requestId;
    }
}
