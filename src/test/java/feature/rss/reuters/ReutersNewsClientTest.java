package feature.rss.reuters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jclient.ClientApplication;

import rallero.MarketDataSubscriber;

import feature.rss.newswire.NewsContracts;
import feature.rss.newswire.NewsContractsSupplier;
import feature.rss.newswire.NewsSource;
import feature.rss.newswire.NewsSourceList;
import feature.rss.newswire.SourceCapability;

class ReutersNewsClientTest {

    @BeforeAll
    static void registerSources() {
        NewsSourceList sources = ClientApplication.getInstance().getServices().getNewsSources();
        sources.add(new NewsSource("RNA", "A", "Provider A", EnumSet.of(SourceCapability.NEWS), true, true));
        sources.add(new NewsSource("RNB", "B", "Provider B", EnumSet.of(SourceCapability.NEWS), true, true));
        sources.add(new NewsSource("RNOFF", "Off", "Provider C", EnumSet.of(SourceCapability.NEWS), false, true));
        sources.add(new NewsSource("RNUNSUB", "Unsubscribed", "Provider D", EnumSet.of(SourceCapability.NEWS), true, false));
        sources.add(new NewsSource("RNRES", "Research", "Provider E", EnumSet.of(SourceCapability.RESEARCH), true, true));
    }

    private static NewsContracts page(NewsContractsSupplier.Mode mode, String... codes) {
        return new NewsContracts() {
            public Collection getCapabilities() {
                return EnumSet.of(SourceCapability.NEWS);
            }

            public NewsContractsSupplier.Mode getMode() {
                return mode;
            }

            public Collection getSourceCodes() {
                return Arrays.asList(codes);
            }

            public Collection getContracts() {
                return Arrays.asList();
            }
        };
    }

    @Test
    void aPlainSubscriberGetsEveryEnabledSubscribedNewsSource() {
        HashSet ids = ReutersNewsClient.collectSourceIds(new MarketDataSubscriber() {
        });
        assertTrue(ids.containsAll(Arrays.asList("RNA", "RNB")));
        assertFalse(ids.contains("RNOFF"));
        assertFalse(ids.contains("RNUNSUB"));
        assertFalse(ids.contains("RNRES"));
    }

    @Test
    void onlyAFilteredPageKeepsToItsListedSources() {
        assertEquals(new HashSet(Arrays.asList("RNB")),
                ReutersNewsClient.collectSourceIds(page(NewsContractsSupplier.Mode.FILTERED, "RNB", "RNOFF")));
        assertTrue(ReutersNewsClient.collectSourceIds(page(NewsContractsSupplier.Mode.MULTI, "RNB"))
                .containsAll(Arrays.asList("RNA", "RNB")));
    }

    @Test
    void aNewsHostOnTheDefaultPortIsAskedOverTls() {
        System.setProperty("news.host", "news.example");
        System.clearProperty("news.port");
        try {
            assertEquals("https://news.example:443/news", NewsFeedConfig.getPostUrl());
        } finally {
            System.clearProperty("news.host");
        }
    }
}
