package torlerel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import jccp.MarketDataType;
import jccp.MarketDataUpdate;

import jclient.ErrorCodes;
import jclient.MarketDataRecord;

import jclient.record.KeepAlivePreference;

import rallero.DecodedTick;

import trader.action.rfq.RfqRecipient;

class GenericRfqTickTest {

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
    void quotesGoToTheFirstRecipientAndThePriceIsKept() throws IOException {
        ErrorCodes contract = new ErrorCodes();
        MarketDataRecord record = contract.records().get(KeepAlivePreference.AS_IS);
        List<MarketDataUpdate> received = new ArrayList<MarketDataUpdate>();
        RfqRecipient recipient = received::add;
        contract.records().recipients().rfqRecipients().add(recipient);

        int status = new GenericRfqTick().parseTick(376, 99.75, payload(new int[] { 1, 2 }, new double[] { 99.5, 100.0 }),
                record, 5, MarketDataType.TOP);

        assertEquals(2, status);
        assertEquals(99.75, record.rfqData().getPrice());
        assertEquals(1, received.size());
        List ticks = new ArrayList(received.get(0).getTicks());
        assertEquals(2, ticks.size());
        assertEquals(100.0, ((DecodedTick) ticks.get(1)).getValue());
    }

    @Test
    void withoutRecipientNothingIsKeptButTheStatusComesBack() throws IOException {
        ErrorCodes contract = new ErrorCodes();
        MarketDataRecord record = contract.records().get(KeepAlivePreference.AS_IS);
        int status = new GenericRfqTick().parseTick(376, 50, payload(new int[] { 3 }, new double[] { 1.0 }), record, 5, MarketDataType.TOP);
        assertEquals(1, status);
        assertEquals(Double.MAX_VALUE, record.rfqData().getPrice());
    }

    @Test
    void brokenPayloadGivesMinusOne() {
        ErrorCodes contract = new ErrorCodes();
        MarketDataRecord record = contract.records().get(KeepAlivePreference.AS_IS);
        assertEquals(-1, new GenericRfqTick().parseTick(376, 50, new byte[] { 0, 0, 0, 2, 0 }, record, 5, MarketDataType.TOP));
    }
}
