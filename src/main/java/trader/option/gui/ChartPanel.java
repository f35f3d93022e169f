package trader.option.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The view of a contract's details: one line per detail, name and value.
 */
public class ChartPanel extends JPanel {

    private final JPanel lines = new JPanel(new GridLayout(0, 2, 8, 2));

    public ChartPanel() {
        super(new BorderLayout());
        lines.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        add(lines, BorderLayout.NORTH);
    }

    public void addLine(String name, String value) {
        lines.add(new JLabel(name));
        lines.add(new JLabel(value == null ? "" : value));
    }

    public void clear() {
        lines.removeAll();
        revalidate();
        repaint();
    }
}
