package jfix;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The server's answer to a model request: 35=ME, 320 request id, 1 account, 6911 request type,
 * 6913 the models (","between them), 6914 their values, 6915 the accounts, 58 an error text.
 */
public class HotkeyEntry {
    public static final String MSG_TYPE = "ME";
    public static final int ACCOUNTS = 6915;

    private final String requestId;
    private final String account;
    private final FixDimensionRequest$RequestType type;
    private final List models;
    private final List values;
    private final Set accounts;
    private final String error;

    public HotkeyEntry(MessageHandler msg) {
        this(msg.getString(320), msg.getString(1), msg.getString(DimensionRequest.REQUEST_TYPE), msg.getString(DimensionRequest.MODEL),
                msg.getString(DimensionRequest.VALUE), msg.getString(ACCOUNTS), msg.getString(58));
    }

    public HotkeyEntry(String requestId, String account, String type, String models, String values, String accounts, String error) {
        this.requestId = requestId;
        this.account = account;
        this.type = type == null ? null : FixDimensionRequest$RequestType.valueOf(type);
        this.models = split(models);
        this.values = split(values);
        this.accounts = new LinkedHashSet(split(accounts));
        this.error = error;
    }

    private static List split(String text) {
        return text == null || text.length() == 0 ? new ArrayList() : new ArrayList(Arrays.asList(text.split(",", -1)));
    }

    public String getRequestId() {
        return requestId;
    }

    public String getAccount() {
        return account;
    }

    public FixDimensionRequest$RequestType getType() {
        return type;
    }

    public List getModels() {
        return models;
    }

    public List getValues() {
        return values;
    }

    public Set getAccounts() {
        return accounts;
    }

    public String getError() {
        return error;
    }

    public String toString() {
        return type + " " + account + " " + models + (error != null ? " error " + error : "") + " #" + requestId;
    }
}
