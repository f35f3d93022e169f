package torlerel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;

import org.junit.jupiter.api.Test;

import feature.company.ratios.CompanyRatios;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.MarketDataRecord;

import jclient.record.KeepAlivePreference;

class FundamentalsTickTest {

    /** An 8-byte header, then the zlib-compressed text. */
    private static byte[] payload(String xml) {
        Deflater deflater = new Deflater();
        deflater.setInput(xml.getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[8], 0, 8);
        byte[] buf = new byte[256];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    void ratiosAreDecodedIntoTheRecordAndKeptForTheContract() {
        ErrorCodes contract = new ErrorCodes();
        MarketDataRecord record = contract.records().get(KeepAlivePreference.AS_IS);
        String xml = "<Ratios><Group ID=\"Price\"><Ratio FieldName=\"PEEXCLXOR\" Type=\"N\">23.5</Ratio>"
                + "<Ratio FieldName=\"YIELD\" Type=\"N\">1.8</Ratio></Group></Ratios>";
        new FundamentalsTick().parseTick(258, 0, payload(xml), record, contract.conid(), MarketDataType.TOP);

        CompanyRatios ratios = record.getCompanyRatios();
        assertNotNull(ratios);
        assertEquals("23.5", ratios.get("PEEXCLXOR"));
        assertEquals("1.8", ratios.get("YIELD"));
        assertSame(ratios, TickServices.get().fundamentals().get(contract.conid()));
    }

    @Test
    void xmlWithoutRatiosIsNotAvailable() {
        ErrorCodes contract = new ErrorCodes();
        MarketDataRecord record = contract.records().get(KeepAlivePreference.AS_IS);
        new FundamentalsTick().parseTick(258, 0, payload("<Ratios/>"), record, 4711, MarketDataType.TOP);
        assertSame(CompanyRatios.NOT_AVAILABLE, record.getCompanyRatios());
        assertEquals("Not available", TickServices.get().fundamentals().getError(4711));
    }

    @Test
    void brokenPayloadIsReportedAsError() {
        ErrorCodes contract = new ErrorCodes();
        MarketDataRecord record = contract.records().get(KeepAlivePreference.AS_IS);
        byte[] bad = new byte[20];
        bad[10] = 7;
        new FundamentalsTick().parseTick(258, 0, bad, record, 4712, MarketDataType.TOP);
        assertNotNull(TickServices.get().fundamentals().getError(4712));
    }
}
