package feature.news;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jfix.ArConidExchangePair;

/**
 * The news topics related to contracts: the symbols of the contracts, each a topic whose news can
 * be asked for.
 */
public class TopicService {

    public void requestTopics(ArConidExchangePair pairs, final String category, final Consumer<List> callback) {
        ClientApplication.getInstance().getContractService().requestContracts(pairs, new Consumer<List>() {
            public void accept(List contracts) {
                List topics = new ArrayList();
                for (Object o : contracts) {
                    String symbol = ((ErrorCodes) o).getSymbol();
                    if (symbol != null && symbol.length() > 0 && !topics.contains(symbol)) {
                        topics.add(symbol);
                    }
                }
                callback.accept(topics);
            }
        });
    }
}
