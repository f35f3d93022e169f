package jtable.basic;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a header or cell as its text, centred.
 */
public class TextCellRenderer extends DefaultTableCellRenderer {

    public TextCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }
}
