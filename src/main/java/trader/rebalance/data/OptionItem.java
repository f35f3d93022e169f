package trader.rebalance.data;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

/**
 * A check item of the rebalance window's options menu for one general setting.
 */
class OptionItem extends JCheckBoxMenuItem implements ActionListener {

    private final RebalanceConfig config;
    private final String key;

    OptionItem(RebalanceConfig config, String key, String text) {
        super(text, config.isOption(key));
        this.config = config;
        this.key = key;
        addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        config.setOption(key, isSelected());
    }
}
