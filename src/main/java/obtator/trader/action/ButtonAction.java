package obtator.trader.action;

import javax.swing.JButton;

public interface ButtonAction {
    JButton createButton();
}
