package jtable.export;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;

import jclient.Order;
import jclient.OrderFilter;

import jutils.Logger;

/**
 * Writes the tables a window shows to a CSV file, one page a table: the subclass writes each
 * page's title and content; the column headers and the rows are written here.
 */
public abstract class PageExporter {

	/**
	 * One table of the window as a page of the export.
	 */
	protected static class TablePage implements OrderFilter {
		final JTable table;

		TablePage(JTable table) {
			this.table = table;
		}

		public boolean accepts(Order order) {
			return true;
		}
	}

	protected abstract void exportPageContent(PrintWriter fw, Map filterMappings2Fields, List headers);

	/** Asks the file, then writes the window's tables to it. */
	public void export(Window window) {
		JFileChooser chooser = new JFileChooser();
		chooser.setSelectedFile(new File("scanner.csv"));
		if (chooser.showSaveDialog(window) != JFileChooser.APPROVE_OPTION) return;
		export(window, chooser.getSelectedFile());
	}

	/** Writes the tables of the window to the file; true when written. */
	public boolean export(Window window, File file) {
		Map pages = new LinkedHashMap();
		List tables = new ArrayList();
		collectTables(window, tables);
		for (Iterator it = tables.iterator(); it.hasNext();) {
			JTable table = (JTable) it.next();
			List fields = new ArrayList();
			for (int i = 0; i < table.getColumnCount(); i++) {
				fields.add(Integer.valueOf(i));
			}
			pages.put(new TablePage(table), fields);
		}
		this.pages = pages;
		try (PrintWriter fw = new PrintWriter(new FileWriter(file))) {
			exportPageContent(fw, pages, new ArrayList());
			return true;
		} catch (IOException e) {
			Logger.error("export to " + file + " failed", e);
			return false;
		}
	}

	private Map pages;

	private void collectTables(Container container, List tables) {
		for (int i = 0; i < container.getComponentCount(); i++) {
			Component c = container.getComponent(i);
			if (c instanceof JTable) {
				if (c.isShowing() || !container.isShowing()) tables.add(c);
			} else if (c instanceof Container) {
				collectTables((Container) c, tables);
			}
		}
	}

	private List fieldsOf(OrderFilter page) {
		List fields = pages == null ? null : (List) pages.get(page);
		return fields == null ? new ArrayList() : fields;
	}

	/** The page's column headers, one line. */
	protected void printHeaders(PrintWriter fw, OrderFilter page) {
		JTable table = ((TablePage) page).table;
		StringBuilder sb = new StringBuilder();
		for (Iterator it = fieldsOf(page).iterator(); it.hasNext();) {
			int column = ((Integer) it.next()).intValue();
			sb.append(quote(table.getColumnName(column))).append(',');
		}
		fw.println(sb);
	}

	/** The page's rows, each the list of its cells' text as the table shows it, go into rows. */
	protected void processFilterColumns(OrderFilter page, List rows) {
		JTable table = ((TablePage) page).table;
		for (int r = 0; r < table.getRowCount(); r++) {
			List cells = new ArrayList();
			for (Iterator it = fieldsOf(page).iterator(); it.hasNext();) {
				int column = ((Integer) it.next()).intValue();
				Component cell = table.prepareRenderer(table.getCellRenderer(r, column), r, column);
				Object value = cell instanceof JLabel ? ((JLabel) cell).getText() : table.getValueAt(r, column);
				cells.add(value == null ? "" : value.toString());
			}
			rows.add(cells);
		}
	}

	/** Writes the rows, a line each. */
	protected void printRecord(List rows, PrintWriter fw) {
		for (Iterator it = rows.iterator(); it.hasNext();) {
			StringBuilder sb = new StringBuilder();
			for (Iterator c = ((List) it.next()).iterator(); c.hasNext();) {
				sb.append(quote((String) c.next())).append(',');
			}
			fw.println(sb);
		}
	}

	private static String quote(String text) {
		if (text == null) return "";
		if (text.indexOf(',') >= 0 || text.indexOf('"') >= 0) return '"' + text.replace("\"", "\"\"") + '"';
		return text;
	}
}
