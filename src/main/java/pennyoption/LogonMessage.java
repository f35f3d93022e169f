package pennyoption;

import jfix.FixProtocol;

import obtator.jconnection.MessageFramer;
import obtator.teltelio.TokenType;

/**
 * The logon of a market data farm connection, as a whole tag message frame: 35=A, 34 (sequence),
 * 553 (user), 6349 (service), 6350 (service locations), 6348 (session of the login, if any),
 * 6351 (OEM id, if any), 6352 (token type).
 */
public class LogonMessage {
    private final String userId;
    private final String serviceId;
    private final String locations;
    private final String session;
    private final String oemId;
    private final TokenType tokenType;

    public LogonMessage(String userId, String serviceId, String locations, String session, String oemId, TokenType tokenType) {
        this.userId = userId;
        this.serviceId = serviceId;
        this.locations = locations;
        this.session = session;
        this.oemId = oemId;
        this.tokenType = tokenType;
    }

    public String encode(int seqNum) {
        StringBuilder b = new StringBuilder();
        field(b, "35", "A");
        field(b, "34", String.valueOf(seqNum));
        field(b, "553", userId);
        field(b, "6349", serviceId);
        field(b, "6350", locations);
        field(b, "6348", session);
        field(b, "6351", oemId);
        field(b, "6352", tokenType == null ? null : tokenType.name());
        return new String(new MessageFramer().frame(b.toString().getBytes()));
    }

    private static void field(StringBuilder b, String tag, String value) {
        if (value != null && value.length() > 0)
            b.append(tag).append('=').append(value).append(FixProtocol.SEPARATOR);
    }
}
