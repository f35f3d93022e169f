package rallero;

import jccp.MarketDataType;
import jclient.TagKey;

/**
 * Receives the market data commands of one subscription: an op code, the tick and its tag,
 * and where the data came from.
 */
public interface IMktDataRecipient {

    enum DataSource {
        DEFAULT,
        ESIGNAL
    }

    void handleCommand(char opCode, Integer genTickCode, TagKey tagType, DataSource source, MarketDataType req);

    void handleCommandObject(char opCode, Object genTickCode, TagKey tagType, DataSource source, MarketDataType req);
}
