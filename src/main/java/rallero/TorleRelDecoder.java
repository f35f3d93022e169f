package rallero;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jccp.MarketDataType;
import jccp.MarketDataUpdate;

/**
 * Decodes a generic tick payload: an int count, then that many pairs of int field and double value.
 * The values become one TOP update; the status is the count read, -1 for a payload that is empty
 * or ends early (nothing is returned from it then).
 */
public final class TorleRelDecoder {
    private TorleRelDecoder() {
    }

    public static Settings2 decode(byte[] data, TickContext context) {
        Settings2 result = new Settings2();
        if (data == null || data.length < 4) {
            return result;
        }
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            int count = in.readInt();
            List ticks = new ArrayList();
            for (int i = 0; i < count; i++) {
                ticks.add(new DecodedTick(in.readInt(), in.readDouble()));
            }
            result.updates().add(new MarketDataUpdate(MarketDataType.TOP, ticks));
            result.setStatus(count);
        } catch (IOException e) {
            result.updates().clear();
            result.setStatus(-1);
        }
        return result;
    }
}
