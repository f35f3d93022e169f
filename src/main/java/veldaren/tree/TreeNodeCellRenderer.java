package veldaren.tree;

import java.awt.Component;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TreeNodeCellRenderer implements TableCellRenderer {

	public static final TreeNodeCellRenderer INSTANCE = new TreeNodeCellRenderer();
	public static boolean flag;

	public Component getTableCellRendererComponent(JTable p0, Object p1, boolean p2, boolean p3, int p4, int p5) {
		return null;
	}
}
