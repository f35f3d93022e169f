package trader.order.entry;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.tag.ColumnTag;

/**
 * A form of labelled rows: each row's label, then its components, in columns.
 */
public class FormPanel extends JPanel {
    private final int columns;
    private int rows;

    /** The columns of a row, the label's included. */
    public FormPanel(int columns) {
        super(new GridBagLayout());
        this.columns = columns;
    }

    public void addRow(ColumnTag label, Component[] components) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = rows++;
        c.gridx = 0;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(2, 0, 2, 8);
        add(new JLabel(label.getText() + ":"), c);
        for (int i = 0; i < components.length && i < columns - 1; i++) {
            c.gridx = i + 1;
            c.fill = i == 0 ? GridBagConstraints.HORIZONTAL : GridBagConstraints.NONE;
            c.weightx = i == 0 ? 1 : 0;
            add(components[i], c);
        }
    }
}
