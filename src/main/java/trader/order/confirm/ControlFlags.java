package trader.order.confirm;

import javax.swing.JLabel;

/**
 * A label of a confirmation dialog; opaque so that its background shows.
 */
public class ControlFlags extends JLabel {

    public ControlFlags() {
        setOpaque(true);
    }
}
