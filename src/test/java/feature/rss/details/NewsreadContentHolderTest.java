package feature.rss.details;

import static jclient.StandInServer.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import feature.news.NewsSymbol;
import feature.rss.Headline;
import feature.rss.NewsArticle;
import feature.rss.newswire.NewsSource;
import feature.rss.newswire.SourceCapability;

import jclient.ClientApplication;

/**
 * The rules of an article's holder: a load that fails is told to its listeners and retried after
 * a wait that grows; a destroyed holder closes its listeners and takes no new ones.
 */
class NewsreadContentHolderTest {

    @BeforeAll
    static void settings() {
        if (ClientApplication.getInstance().getSettings() == null) {
            ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
        }
    }

    private static NewsreadContentHolder holder(String id) {
        NewsSource source = new NewsSource("BRFG", "Briefing", "Provider", EnumSet.of(SourceCapability.NEWS), true, true);
        return NewsreadContentHolder.createFromItem(new NewsArticle(new Headline(id, "IBM beats estimates", "", "", new Date(), 0L, 0, source), null), null);
    }

    private static DetailsCallback recorder(final List<String> texts) {
        return new DetailsCallback() {
            @Override
            public void onContent(NewsreadContentHolder h, NewsSymbol news, DetailsOptions options) {
                texts.add(news.getCode());
            }

            @Override
            public void onStatusChanged(String text) {
                texts.add(text);
            }

            @Override
            public void onClose() {
                texts.add("closed");
            }
        };
    }

    @Test
    void aFailedLoadIsToldAndRetriedAfterAGrowingWait() throws Exception {
        // no session's news requests here, so each load of the article fails
        List<String> texts = new CopyOnWriteArrayList<String>();
        NewsreadContentHolder holder = holder("BRFG$IBM$1");
        holder.addListener(recorder(texts));
        holder.scheduleLoad(true);
        waitUntil(() -> texts.size() >= 4, 8000);
        assertEquals(Arrays.asList("no news session", "Delayed by 1 second", "no news session", "Delayed by 2 seconds"), texts.subList(0, 4));
        holder.destroy();
    }

    @Test
    void aDestroyedHolderClosesItsListenersAndTakesNoNewOnes() throws Exception {
        List<String> texts = new CopyOnWriteArrayList<String>();
        NewsreadContentHolder holder = holder("BRFG$IBM$2");
        holder.addListener(recorder(texts));
        holder.destroy();
        waitUntil(() -> texts.contains("closed"), 5000);
        holder.addListener(recorder(texts));
        assertNull(NewsreadContentHolder.copyListenersOf(holder));
        assertTrue(holder.isLoading());
    }
}
