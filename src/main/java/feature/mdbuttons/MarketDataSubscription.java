package feature.mdbuttons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JLabel;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;

/**
 * The panel of the market data buttons: names the contract whose data is missing and subscribes
 * to its market data of the panel's type.
 */
public class MarketDataSubscription extends MdButtonsPanel implements ActionListener {

    private final MarketDataType type;
    private final KeepAlivePreference preference;
    private final boolean delayed;
    private final JLabel label = new JLabel();
    private final JButton subscribe = new JButton("Subscribe");
    private ErrorCodes contract;

    public MarketDataSubscription(MarketDataType type, KeepAlivePreference preference, boolean delayed) {
        this.type = type;
        this.preference = preference;
        this.delayed = delayed;
        add(label);
        add(subscribe);
        subscribe.addActionListener(this);
    }

    public MarketDataType getType() {
        return type;
    }

    public KeepAlivePreference getPreference() {
        return preference;
    }

    public boolean isDelayed() {
        return delayed;
    }

    void showContract(ErrorCodes contract, long time) {
        this.contract = contract;
        String name = ErrorCodes.isEmpty(contract) ? "" : contract.getSymbol();
        String text = "No " + (delayed ? "delayed " : "") + "market data for " + name;
        if (time != 0) {
            text += " at " + new SimpleDateFormat("yyyyMMdd HH:mm:ss").format(new Date(time));
        }
        label.setText(text);
        subscribe.setEnabled(!ErrorCodes.isEmpty(contract));
    }

    /** Subscribes the contract to its market data again. */
    public void actionPerformed(ActionEvent e) {
        ErrorCodes c = contract;
        if (!ErrorCodes.isEmpty(c) && c.getSubscription() != null) {
            c.getSubscription().subscribe();
        }
    }

    public void dispose() {
        setSubscribed(false);
        subscribe.removeActionListener(this);
        contract = null;
    }

    private ErrorCodes subscribedContract;
    private boolean subscribed;

    /** The contract whose market data setSubscribed asks for. */
    public void setContract(ErrorCodes contract) {
        if (subscribed && contract != subscribedContract) {
            setSubscribed(false);
        }
        subscribedContract = contract;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isActive() {
        return isSubscribed();
    }

    /** Asks the server for the contract's market data, or cancels it. */
    public void setSubscribed(boolean on) {
        if (on == subscribed) {
            return;
        }
        subscribed = on && !ErrorCodes.isEmpty(subscribedContract);
        if (ErrorCodes.isEmpty(subscribedContract)) {
            return;
        }
        if (subscribed) {
            jclient.ClientApplication.getInstance().subscribe(new ErrorCodes[] { subscribedContract });
        } else {
            jclient.ClientApplication.getInstance().unsubscribe(new ErrorCodes[] { subscribedContract });
        }
    }
}
