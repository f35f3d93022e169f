package feature.news;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import feature.mt.client.rss.TopHeadlinesCallback;
import feature.mt.client.rss.TopListener;
import feature.mt.shared.reuters.HeadlineQuery;
import feature.mt.shared.reuters.NewsListRequest;
import feature.mt.shared.reuters.ReutersStory;

class NewsRequestHandlerTest {

    static class Listener implements TopListener {
        final List<String> errors = new ArrayList<String>();

        public void onStory(ReutersStory story) {
        }

        public void onError(String message) {
            errors.add(message);
        }
    }

    /** A supplier that serves only the dispatcher's forms, like the HTTPS supplier. */
    static class DispatcherFormSupplier extends NewsSupplierBase {
        Object seen;

        @Override
        public void requestTop(NewsListRequest request, TopListener listener) {
            seen = request;
        }
    }

    @Test
    void queryFormReachesTheDispatcherFormOfASupplier() throws Exception {
        DispatcherFormSupplier supplier = new DispatcherFormSupplier();
        NewsListRequest request = new NewsListRequest();
        NewsRequestHandler handler = supplier;
        handler.requestTop((HeadlineQuery) request, (TopHeadlinesCallback) new Listener());
        assertSame(request, supplier.seen);
    }

    @Test
    void dispatcherFormReachesTheQueryFormByDefault() throws Exception {
        final List<Object> seen = new ArrayList<Object>();
        NewsSupplierBase queryForm = new NewsSupplierBase() {
            @Override
            public void requestTop(HeadlineQuery query, TopHeadlinesCallback callback) {
                seen.add(query);
            }
        };
        NewsListRequest request = new NewsListRequest();
        queryForm.requestTop(request, new Listener());
        assertEquals(1, seen.size());
        assertSame(request, seen.get(0));
    }
}
