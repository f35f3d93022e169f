package feature.mdbuttons;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * The row of market data buttons of a chart or tape window.
 */
public class MdButtonsPanel extends JPanel {

    public MdButtonsPanel() {
        super(new FlowLayout(FlowLayout.LEFT, 2, 0));
        setOpaque(false);
    }
}
