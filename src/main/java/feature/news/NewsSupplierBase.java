package feature.news;

import trader.common.tag.DateTimeTags;

public abstract class NewsSupplierBase implements NewsRequestHandler {

    public static boolean debugFlag;

    /**
     * Cancelling just reports the cancelled text as an error; nothing is sent to a server.
     */
    public void cancel(NewsRequest request) {
        request.onError(DateTimeTags.NEWS_CANCELLED.getText());
    }
}
