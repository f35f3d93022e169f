package rallero;

import java.util.Map;

import jfix.FixMessage;

/** A service's routing table answer: request id (tag 6041) and the table. */
public class RoutingTableMessage {
    private final FixMessage fields;

    public RoutingTableMessage(FixMessage fields) {
        this.fields = fields;
    }

    public String getRequestId() {
        return fields.getString(6041);
    }

    public Map<Integer, String> getTable() {
        return fields.getFields();
    }
}
