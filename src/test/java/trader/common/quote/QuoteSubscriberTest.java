package trader.common.quote;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jccp.Subscriber;
import jclient.ErrorCodes;
import jclient.OrderRow;
import trader.common.data.ContractListener;

class QuoteSubscriberTest {

    @Test
    void aPendingRequestIsAskedOnceAndAMissingContractFallsBackToTheRoutersSink() {
        List<String> subscribed = new ArrayList<>();
        List<ContractListener> pending = new ArrayList<>();
        Sink sink = new Sink() {
            public void subscribe(String id, OrderRow row) {
                subscribed.add(id);
            }

            public boolean accepts(OrderRow row) {
                return true;
            }

            public void forward(ErrorCodes contract, OrderRow row) {
            }
        };
        Subscriber server = new Subscriber() {
            public <R> R requestContract(String id, Object listener) {
                pending.add((ContractListener) listener);
                return null;
            }
        };
        QuoteSubscriber subscriber = new QuoteSubscriber(new QuoteRouter(sink, server));

        subscriber.subscribe("IBM", null);
        subscriber.subscribe("IBM", null);
        assertEquals(1, pending.size());

        pending.get(0).onContract(null);
        assertEquals(List.of("IBM"), subscribed);
        subscriber.subscribe("MSFT", null);
        assertEquals(2, pending.size());
        assertEquals(true, subscriber.accepts(null));
    }
}
