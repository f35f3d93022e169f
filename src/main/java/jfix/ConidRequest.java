package jfix;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks for the value in the base currency of one unit of a contract (its DLV): 35=DV, 320 request
 * id, 6008 conid. The server answers 35=DW with 6008 and 6919 the value.
 */
public class ConidRequest {
    public static final String MSG_TYPE = "DV";
    public static final String REPLY_TYPE = "DW";
    public static final int DLV = 6919;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int requestId = NEXT_ID.getAndIncrement();
    private final int conid;

    private ConidRequest(int conid) {
        this.conid = conid;
    }

    public static ConidRequest create(int conid) {
        return new ConidRequest(conid);
    }

    public int getConid() {
        return conid;
    }

    public String encode() {
        StringBuilder sb = new StringBuilder();
        FieldEncoder.writeString(sb, 35, MSG_TYPE);
        FieldEncoder.writeInt(sb, 320, requestId);
        FieldEncoder.writeInt(sb, 6008, conid);
        return sb.toString();
    }
}
