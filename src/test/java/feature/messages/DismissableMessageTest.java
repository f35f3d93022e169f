package feature.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DismissableMessageTest {

    /** A dismissable message is persistent; switching it off keeps its sources, on clears them. */
    @Test
    void reactivatingClearsSources() {
        DismissableMessage m = new DismissableMessage(7);
        assertTrue(m.isDismissable());
        assertTrue(m.isPersistent());
        List<String> sources = new ArrayList<>();
        sources.add("AAPL");
        m.setSources(sources);
        m.setActive(false);
        assertEquals(List.of("AAPL"), m.getSources());
        m.setActive(true);
        assertTrue(m.getSources() == null || m.getSources().isEmpty());
    }
}
