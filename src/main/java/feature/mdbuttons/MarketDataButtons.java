package feature.mdbuttons;

import javax.swing.JComponent;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;

/**
 * The market data buttons of a window: shown while the window's contract lacks the data the
 * window needs, they offer to subscribe to it.
 */
public class MarketDataButtons implements ButtonStateListener {

    private final MdButtonsPanel panel;
    private ErrorCodes contract;
    private long time;

    public MarketDataButtons(MarketDataType type, KeepAlivePreference preference, boolean delayed) {
        this(new MarketDataSubscription(type, preference, delayed));
    }

    public MarketDataButtons(MdButtonsPanel panel) {
        this.panel = panel;
        panel.setVisible(false);
    }

    public JComponent getComponent() {
        return panel;
    }

    public MdButtonsPanel getPanel() {
        return panel;
    }

    public boolean isShown() {
        return panel.isVisible();
    }

    public void setShown(boolean shown) {
        panel.setVisible(shown);
        refresh();
        panel.revalidate();
    }

    public void setContract(ErrorCodes contract) {
        this.contract = contract;
        refresh();
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public long getTime() {
        return time;
    }

    /** Shows the current contract (and the time the window shows, when not live) on the buttons. */
    public void refresh() {
        if (panel instanceof MarketDataSubscription) {
            ((MarketDataSubscription) panel).showContract(getContract(), time);
        }
    }

    public void destroy() {
        if (panel instanceof MarketDataSubscription) {
            ((MarketDataSubscription) panel).dispose();
        }
        contract = null;
    }

    public void setTime(long time) {
        this.time = time;
        refresh();
    }

    /** The window moves to the time (0: live). */
    public void jumpTo(long time) {
        setTime(time);
    }
}
