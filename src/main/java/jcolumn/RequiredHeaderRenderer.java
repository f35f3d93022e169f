/*
 * Check-box list renderer for column entries. Every cell reuses this one check box, showing the
 * entry's header text, checked when the entry is shown and disabled when it is required. The two
 * shared instances differ only in whether required entries are drawn bold; otherwise the list's
 * font is used plain.
 */
package jcolumn;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import jtable.basic.ColumnInfo;

public class RequiredHeaderRenderer extends JCheckBox implements ListCellRenderer {
	protected RequiredHeaderRenderer(boolean foo) {
		boldRequired = foo;
	}
	private final boolean boldRequired;
	public static final RequiredHeaderRenderer requiredRenderer = new RequiredHeaderRenderer(true);
	public static final RequiredHeaderRenderer plainRenderer = new RequiredHeaderRenderer(false);
	
	

	public Component getListCellRendererComponent(JList list, Object val, int index, boolean isSelected, boolean x) {
		// Each list value must be a ColumnInfo; any other value fails with a ClassCastException.
		ColumnInfo entry = (ColumnInfo) val;
		if (isSelected) {
			setForeground(list.getSelectionForeground());
			setBackground(list.getSelectionBackground());
		} else {
			setForeground(list.getForeground());
			setBackground(list.getBackground());
		}
		setText(entry.getHeaderText());
        final Font font = list.getFont();
        // The font is rebuilt on every call because the shared component keeps whatever font the
        // previous cell set.
        if (boldRequired && entry.isRequired()) {
            setFont(new Font( font.getName(), Font.BOLD, font.getSize()));
        }else {
            setFont(new Font( font.getName(), Font.PLAIN, font.getSize()));

        }
		setSelected(entry.shown());
		setEnabled(!entry.isRequired());
		return this;
	}



}
