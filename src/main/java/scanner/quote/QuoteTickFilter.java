package scanner.quote;

import jclient.ClientListener;
import jclient.MessageProcessor;
import jclient.TickListener;

/**
 * Passes the ticks of its settings' tag to the quote manager's rows: the manager refreshes its
 * listeners on each tick it passes.
 */
public class QuoteTickFilter implements TickListener {
    private final QuoteManager manager;
    private final Settings settings;
    private final ClientListener state = new QuoteStateHolder(this);
    private int ticks;

    public QuoteTickFilter(QuoteManager manager, String tickTag) {
        this.manager = manager;
        this.settings = new Settings(tickTag);
    }

    public Settings getSettings() {
        return settings;
    }

    public ClientListener getClientListener() {
        return state;
    }

    /**
     * The processor that joins this filter to the tick registry of the context it handles.
     */
    public MessageProcessor createProcessor(QuoteContext context) {
        return new QuoteTickProcessor(this, context);
    }

    public int getTickCount() {
        return ticks;
    }

    public void onTick(String tag, Object value) {
        if (!settings.pmTickTag().equals(tag))
            return;
        ticks++;
        manager.scheduleRefresh();
    }

    static TickListener tickListener(QuoteTickFilter filter) {
        return filter;
    }

    /**
     * The tag whose ticks the filter passes.
     */
    public static class Settings {
        private final String tag;

        Settings(String tag) {
            this.tag = tag;
        }

        public String pmTickTag() {
            return tag;
        }
    }
}
