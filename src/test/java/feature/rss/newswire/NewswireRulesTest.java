package feature.rss.newswire;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import feature.rss.ContractSet;
import feature.rss.Headline;
import feature.rss.NewsArticle;
import feature.rss.details.NewsDetailsWindow;

import jclient.ErrorCodes;

import jtable.basic.TableColumns;

/** The newswire's filters and the details window's paging. */
class NewswireRulesTest {

    private static ErrorCodes contract(String symbol, int conid) {
        jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
        def.setSymbol(symbol);
        def.setConid(conid);
        ErrorCodes c = new ErrorCodes();
        c.setDefinition(def);
        return c;
    }

    private static final NewsSource SOURCE = new NewsSource("BRFG", "Briefing", "Provider", java.util.EnumSet.of(SourceCapability.NEWS), true, true);

    private static NewsArticle article(String id, String title, long time, int conid) {
        return new NewsArticle(new Headline(id, title, "", "", new Date(time), 0L, 0, SOURCE),
                Collections.singletonList(Integer.valueOf(conid)));
    }

    private static ContractSet feed(ErrorCodes... contracts) {
        ContractSet feed = new ContractSet("test");
        feed.getContracts().addAll(Arrays.asList(contracts));
        feed.addArticle(article("a", "IBM beats estimates", 1000, 1));
        feed.addArticle(article("b", "Microsoft opens an office", 3000, 2));
        feed.addArticle(article("c", "IBM buys a startup", 2000, 1));
        feed.addArticle(article("b", "Microsoft opens an office", 3000, 2));
        return feed;
    }

    @Test
    void headlinesAreNewestFirstAndOnceEach() {
        List<NewsArticle> list = feed().getArticles();
        assertEquals(Arrays.asList("b", "c", "a"), Arrays.asList(list.get(0).getId(), list.get(1).getId(), list.get(2).getId()));
    }

    @Test
    void aMultiPageShowsOnlyTheFilteredContractsItHolds() {
        ErrorCodes ibm = contract("IBM", 1);
        ErrorCodes msft = contract("MSFT", 2);
        NewswireTableModel model = new NewswireTableModel(new TableColumns(), NewsContractsSupplier.Mode.MULTI, null, null);
        model.setFeed(feed(ibm, msft));
        Set<ErrorCodes> selected = new HashSet<ErrorCodes>();
        model.applyFilter(Arrays.asList(ibm, contract("AAPL", 3)), selected);
        assertEquals(Collections.singleton(ibm), selected);
        assertEquals(2, model.getFeed().size());
        // an empty filter shows every headline again
        model.applyFilter(Collections.<ErrorCodes>emptyList(), selected);
        assertEquals(3, model.getFeed().size());
        model.destroy();
    }

    @Test
    void aSinglePageIgnoresTheFilter() {
        ErrorCodes ibm = contract("IBM", 1);
        NewswireTableModel model = new NewswireTableModel(new TableColumns(), NewsContractsSupplier.Mode.SINGLE, null, null);
        model.setFeed(feed(ibm, contract("MSFT", 2)));
        Set<ErrorCodes> selected = new HashSet<ErrorCodes>(Collections.singleton(ibm));
        model.applyFilter(Collections.singletonList(ibm), selected);
        assertEquals(3, model.getFeed().size());
        model.destroy();
    }

    @Test
    void theQueryNarrowsByTitleAndAnEmptyOneKeepsTheNarrowedFeed() {
        NewswireTableModel model = new NewswireTableModel(new TableColumns(), NewsContractsSupplier.Mode.SINGLE, null, null);
        ContractSet all = feed();
        model.setFeed(all);
        model.setQuery("ibm");
        assertEquals(2, model.getFeed().size());
        ContractSet narrowed = model.getFeed();
        model.setQuery("");
        assertSame(narrowed, model.getFeed());
        model.destroy();
    }

    @Test
    void pagingStopsAtTheEndsAndScrollsALongArticleFirst() throws Exception {
        if (jclient.ClientApplication.getInstance().getSettings() == null) {
            jclient.ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
        }
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            NewsArticle a = article("a", "First", 3000, 1);
            NewsArticle b = article("b", "Second", 2000, 1);
            NewsDetailsWindow window = new NewsDetailsWindow(Arrays.asList(a, b), 0);
            window.pack();
            window.showPreviousPage(false);
            assertSame(a, window.getNews());
            window.showNextPage(false);
            window.showNextPage(false);
            assertSame(b, window.getNews());
            window.dispose();
        });
    }

    @Test
    void anArticleClickedAfterASearchPagesThroughTheListAsTheTableShowsIt() throws Exception {
        if (jclient.ClientApplication.getInstance().getSettings() == null) {
            jclient.ClientApplication.getInstance().register(belvalio.Settings.class, new belvalio.Settings());
        }
        javax.swing.SwingUtilities.invokeAndWait(() -> {
            NewswireTableModel model = new NewswireTableModel(new TableColumns(), NewsContractsSupplier.Mode.SINGLE, null, null);
            model.setFeed(feed());
            javax.swing.JTable table = new javax.swing.JTable(model);
            NewsDetailsWindow window = new NewsDetailsWindow((java.awt.Window) null);
            // the first row clicked in all three headlines (b), then in those of the search (c, a)
            for (String query : new String[] { "", "ibm" }) {
                model.setQuery(query);
                feature.rss.details.NewsreadContentHolder clicked = feature.rss.details.NewsreadContentHolder.createFromItem((NewsArticle) model.getItem(0, -1), null);
                clicked.setOwner(table);
                window.setContent(clicked, null, null);
            }
            assertEquals("c", window.getNews().getId());
            assertEquals(0, window.getPageIndex());
            window.dispose();
            model.destroy();
        });
    }
}
