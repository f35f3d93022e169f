package torlerel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import jccp.MarketDataType;

import jclient.MarketDataRecord;

class MiscStatsTickTagTest {

    private static byte[] payload(int[][] ints, float[][] floats, boolean truncate) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(ints.length);
        for (int[] p : ints) {
            out.writeInt(p[0]);
            out.writeInt(p[1]);
        }
        out.writeInt(floats.length);
        for (float[] p : floats) {
            out.writeInt((int)p[0]);
            if (!truncate) {
                out.writeFloat(p[1]);
            }
        }
        return bytes.toByteArray();
    }

    @Test
    void statsDecodeIntoTheLiveRecordAndNotify() throws IOException {
        MarketDataRecord record = new MarketDataRecord();
        AtomicInteger observed = new AtomicInteger();
        AtomicInteger updates = new AtomicInteger();
        record.addObserver(observed::incrementAndGet);
        record.addUpdateListener(updates::incrementAndGet);

        byte[] data = payload(new int[][] { { ApplyColumnsTask.AVERAGE_VOLUME, 125000 } },
                new float[][] { { ApplyColumnsTask.LOW_52_WEEK, 12.5f }, { ApplyColumnsTask.HIGH_52_WEEK, 40.25f },
                        { ApplyColumnsTask.VOLATILITY, 0.3125f } }, false);
        int result = new MiscStatsTickTag().parseTick(TorleRelTag.MISC_STATS_TYPE, 0, data, record, 7, MarketDataType.TOP);

        assertEquals(-1, result);
        assertEquals(125000, record.getRecord().getAverageVolume());
        assertEquals(12.5, record.getRecord().getLow52Week());
        assertEquals(40.25, record.getRecord().getHigh52Week());
        assertEquals(0.3125, record.getRecord().getVolatility());
        // ids not in the payload keep their empty value
        assertEquals(Double.MAX_VALUE, record.getRecord().getLow13Week());
        // the frozen record is untouched by a TOP tick
        assertEquals(Double.MAX_VALUE, record.getFrozenRecord().getLow52Week());
        assertEquals(1, observed.get());
        assertEquals(1, updates.get());
    }

    @Test
    void frozenTickGoesToTheFrozenRecord() throws IOException {
        MarketDataRecord record = new MarketDataRecord();
        byte[] data = payload(new int[0][], new float[][] { { ApplyColumnsTask.HIGH_13_WEEK, 99.5f } }, false);
        new MiscStatsTickTag().parseTick(TorleRelTag.MISC_STATS_TYPE, 0, data, record, 7, MarketDataType.FROZEN_TOP);
        assertEquals(99.5, record.getFrozenRecord().getHigh13Week());
        assertEquals(Double.MAX_VALUE, record.getRecord().getHigh13Week());
    }

    @Test
    void truncatedPayloadWritesNothingButStillFiresUpdate() throws IOException {
        MarketDataRecord record = new MarketDataRecord();
        AtomicInteger observed = new AtomicInteger();
        AtomicInteger updates = new AtomicInteger();
        record.addObserver(observed::incrementAndGet);
        record.addUpdateListener(updates::incrementAndGet);
        byte[] data = payload(new int[][] { { ApplyColumnsTask.AVERAGE_VOLUME, 5 } },
                new float[][] { { ApplyColumnsTask.VOLATILITY, 0.5f } }, true);
        new MiscStatsTickTag().parseTick(TorleRelTag.MISC_STATS_TYPE, 0, data, record, 7, MarketDataType.TOP);
        assertEquals(Long.MAX_VALUE, record.getRecord().getAverageVolume());
        assertEquals(0, observed.get());
        assertEquals(1, updates.get());
    }

    @Test
    void eachGenericTickRequestNamesTheRowsContract() {
        jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
        def.setConid(8314);
        def.setSymbol("IBM");
        def.setSecType(jfix.SecurityType.STOCK);
        jclient.ErrorCodes contract = new jclient.ErrorCodes();
        contract.setDefinition(def);
        for (TorleRelTag tag : new TorleRelTag[] { new MiscStatsTickTag(), new MarkPriceTickTag(), new FundamentalsTick() }) {
            TorleRelSubscription handler = tag.createTickHandler(new TickDataSet(contract));
            assertEquals(8314, handler.createRequest(contract, MarketDataType.TOP, '1').getConid(), tag.toString());
        }
    }
}
