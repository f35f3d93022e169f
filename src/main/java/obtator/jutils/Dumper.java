package obtator.jutils;

import java.util.Iterator;
import java.util.Map;

/**
 * Writes a map to a message log, one line per entry.
 */
public class Dumper {
    private Dumper() {
    }

    public static void dump(Map map, String title, MessageLog log) {
        if (map == null) {
            log.log(title + ": none");
            return;
        }
        log.log(title + ": " + map.size());
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            log.log("  " + e.getKey() + "=" + e.getValue());
        }
    }
}
