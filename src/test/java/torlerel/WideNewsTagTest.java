package torlerel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jccp.MarketDataType;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MarketDataRecord;

import jclient.record.KeepAlivePreference;

import jsecdef.SecurityDefinition;

import feature.rss.ControlFlags;
import feature.rss.Headline;
import feature.rss.NewsItem;
import feature.rss.newswire.NewsSource;
import feature.rss.newswire.SourceCapability;

class WideNewsTagTest {

    private static final NewsSource SOURCE = new NewsSource("WNT", "Wide news test", "Test provider",
            EnumSet.of(SourceCapability.NEWS), true, true);

    @BeforeAll
    static void registerSource() {
        ClientApplication.getInstance().getServices().getNewsSources().add(SOURCE);
    }

    private static void entry(DataOutputStream out, String id, long time, int flags) throws IOException {
        out.writeInt(6);
        out.writeUTF(id);
        out.writeUTF(SOURCE.getCode());
        out.writeUTF("Headline " + id);
        out.writeLong(time);
        out.writeInt(flags);
    }

    private static MarketDataRecord record(int conid) {
        SecurityDefinition def = new SecurityDefinition();
        def.setConid(conid);
        def.setSymbol("IBM");
        ErrorCodes contract = new ErrorCodes();
        contract.setDefinition(def);
        return contract.records().get(KeepAlivePreference.AS_IS);
    }

    private static List<NewsItem> stored(int conid) {
        ControlFlags news = ClientApplication.getInstance().getServices().getNewsControl();
        return news.getStore().getItems(news.getContractCatalog().getIndex().find(conid, SOURCE));
    }

    @Test
    void wideNewsTickFilesEachHeadlineUnderItsContractAndSource() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(2);
        entry(out, "A-1", System.currentTimeMillis(), 0);
        out.writeInt(0); // the field before every entry after the first
        entry(out, "A-2", System.currentTimeMillis(), 0);

        int status = new WideNewsTag().parseTick(292, 0, bytes.toByteArray(), record(8314), 1, MarketDataType.TOP);

        assertEquals(-1, status);
        List<NewsItem> items = stored(8314);
        assertEquals(2, items.size());
        assertEquals("A-1", items.get(0).getHeadline().getArticleId());
        assertEquals("A-2", items.get(1).getHeadline().getArticleId());
        assertEquals(SOURCE, items.get(1).getHeadline().getSource());
    }

    @Test
    void zeroCountReadsOneEntryAndAnExpiredTemporaryOneIsDropped() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(0);
        entry(out, "B-1", System.currentTimeMillis() - 60000, Headline.FLAG_TEMPORARY);
        new WideNewsTag().parseTick(292, 0, bytes.toByteArray(), record(8315), 1, MarketDataType.TOP);
        assertTrue(stored(8315).isEmpty());

        bytes.reset();
        out.writeInt(0);
        entry(out, "B-2", System.currentTimeMillis() + 60000, Headline.FLAG_TEMPORARY);
        new WideNewsTag().parseTick(292, 0, bytes.toByteArray(), record(8315), 1, MarketDataType.TOP);
        assertEquals(1, stored(8315).size());
        assertEquals("B-2", stored(8315).get(0).getHeadline().getArticleId());
    }

    @Test
    void truncatedEntryStoresNothingAndStillReturnsMinusOne() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(1);
        entry(out, "C-1", System.currentTimeMillis(), 0);
        byte[] whole = bytes.toByteArray();
        byte[] cut = java.util.Arrays.copyOf(whole, whole.length - 3);
        assertEquals(-1, new WideNewsTag().parseTick(292, 0, cut, record(8316), 1, MarketDataType.TOP));
        assertTrue(stored(8316).isEmpty());
    }
}
