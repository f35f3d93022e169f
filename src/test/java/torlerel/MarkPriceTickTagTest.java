package torlerel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

import jccp.MarketDataType;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MarketDataRecord;

import jclient.record.KeepAlivePreference;

class MarkPriceTickTagTest {

    private static byte[] payload(double price, int status) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeDouble(price);
        out.writeInt(status);
        return bytes.toByteArray();
    }

    private static int parse(MarketDataRecord record, double price, int status) throws IOException {
        return new MarkPriceTickTag().parseTick(TorleRelTag.MARK_PRICE_TYPE, 0, payload(price, status), record, 1, MarketDataType.TOP);
    }

    @Test
    void markPriceGoesToThePriceInfoWhenIndicated() throws IOException {
        ErrorCodes contract = new ErrorCodes();
        MarketDataRecord record = contract.records().get(KeepAlivePreference.AS_IS);
        assertEquals(-1, parse(record, 12.5, 1));
        assertEquals(12.5, contract.getPriceInfo().getPrice());
        // without the indication bit the price is unknown
        parse(record, 13.0, 0);
        assertEquals(Double.MAX_VALUE, contract.getPriceInfo().getPrice());
    }

    @Test
    void evRuleContractTakesTheConvertedPriceIntoItsRecord() throws IOException {
        ErrorCodes contract = new ErrorCodes();
        contract.setEvRule("EV");
        MarketDataRecord record = contract.records().get(KeepAlivePreference.AS_IS);
        int before = ClientApplication.getInstance().getMarketDataManager().getEvPriceHandler().getUpdates();

        parse(record, 101.25, 9);
        assertEquals(101.25, record.getRecord().getMarkPrice());
        assertEquals(Double.MAX_VALUE, contract.getPriceInfo().getPrice());
        assertEquals(before + 1, ClientApplication.getInstance().getMarketDataManager().getEvPriceHandler().getUpdates());
        assertSame(record, ClientApplication.getInstance().getMarketDataManager().getEvPriceHandler().getLastRecord());

        // the EV flag without the indication bit clears the price
        parse(record, 99.0, 8);
        assertEquals(Double.MAX_VALUE, record.getRecord().getMarkPrice());
    }

    @Test
    void truncatedPayloadChangesNothing() {
        ErrorCodes contract = new ErrorCodes();
        MarketDataRecord record = contract.records().get(KeepAlivePreference.AS_IS);
        contract.getPriceInfo().setPrice(7.0);
        new MarkPriceTickTag().parseTick(TorleRelTag.MARK_PRICE_TYPE, 0, new byte[3], record, 1, MarketDataType.TOP);
        assertEquals(7.0, contract.getPriceInfo().getPrice());
    }
}
