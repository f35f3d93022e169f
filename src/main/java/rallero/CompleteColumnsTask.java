package rallero;

import jccp.MarketDataType;
import jclient.RequestTag;
import jclient.record.MarketDataRequestType;

/**
 * Where market data requests of a subscription go.
 */
public interface CompleteColumnsTask {

    /**
     * @param opCode '1' to request, '2' to cancel
     */
    default void request(char opCode, MarketDataRequestType requestType, RequestTag tag,
            IMktDataRecipient.DataSource source, MarketDataType dataType) {
        jutils.Logger.log("Market data request " + opCode + " " + requestType + " " + tag + " from " + source + " " + dataType);
    }
}
