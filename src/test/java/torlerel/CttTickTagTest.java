package torlerel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

import feature.ctt.BondTypeManager$BondType;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.MarketDataRecord;

import jclient.record.CustomerMonitorScanRecord;
import jclient.record.KeepAlivePreference;

class CttTickTagTest {

    private static byte[] payload(int[] fields, double[] values) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(fields.length);
        for (int i = 0; i < fields.length; i++) {
            out.writeInt(fields[i]);
            out.writeDouble(values[i]);
        }
        return bytes.toByteArray();
    }

    @Test
    void clickToTradeQuoteGoesIntoTheCustomerMonitor() throws IOException {
        ErrorCodes bond = new ErrorCodes();
        MarketDataRecord record = bond.records().get(KeepAlivePreference.AS_IS);
        int status = new CttTickTag(BondTypeManager$BondType.CTT).parseTick(TorleRelTag.CTT_TYPE, 1.0,
                payload(new int[] { 0, 1, 2, 3 }, new double[] { 250, 99.125, 99.25, 100 }), record, 9, MarketDataType.TOP);

        assertEquals(4, status);
        CustomerMonitorScanRecord quote = bond.scanData().customerMonitorRecord();
        assertEquals(99.125, quote.bidPrice());
        assertEquals(250, quote.bidSize());
        assertEquals(99.25, quote.askPrice());
        assertEquals(100, quote.askSize());
        // the top quote fields reach the contract's market data too
        assertEquals(99.125, bond.marketData().getBid());
        assertEquals(99.25, bond.marketData().getAsk());
    }

    @Test
    void laterTicksChangeOnlyTheFieldsTheyCarry() throws IOException {
        ErrorCodes bond = new ErrorCodes();
        MarketDataRecord record = bond.records().get(KeepAlivePreference.AS_IS);
        CttTickTag tag = new CttTickTag(BondTypeManager$BondType.CTT);
        tag.parseTick(TorleRelTag.CTT_TYPE, 0, payload(new int[] { 0, 1, 2, 3 }, new double[] { 250, 99.125, 99.25, 100 }), record, 9, MarketDataType.TOP);
        tag.parseTick(TorleRelTag.CTT_TYPE, 0, payload(new int[] { 2 }, new double[] { 99.5 }), record, 9, MarketDataType.TOP);
        CustomerMonitorScanRecord quote = bond.scanData().customerMonitorRecord();
        assertEquals(99.5, quote.askPrice());
        assertEquals(100, quote.askSize());
        assertEquals(99.125, quote.bidPrice());
    }
}
