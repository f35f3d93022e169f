package jtable.export;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JTable;

/** Writes the tables of the pages to the CSV file: a header line of the column names, then a line a row. */
public class ExportTask implements Runnable {
	private final Component component;
	private final Map tables;
	private final String path;
	private final ExportType type;

	public ExportTask() {
		this(null, null, null, null);
	}

	public ExportTask(Component a0, Map a1, String a2, ExportType a3) {
		component = a0;
		tables = a1;
		path = a2;
		type = a3;
	}

	public void run() {
		try (PrintWriter out = new PrintWriter(path, "UTF-8")) {
			for (Iterator i = tables.values().iterator(); i.hasNext();) {
				Object table = i.next();
				if (table instanceof JTable)
					write(out, (JTable) table);
			}
			ExportType.setLastPath(new File(path).getParent());
		} catch (IOException e) {
			jutils.Logger.showError(component, trader.common.tag.DateTimeTags.EXPORT_FAILED.getText() + ": " + e.getMessage());
		}
	}

	private void write(PrintWriter out, JTable table) {
		StringBuilder line = new StringBuilder();
		for (int c = 0; c < table.getColumnCount(); c++)
			field(line, c, table.getColumnName(c));
		out.println(line);
		for (int r = 0; r < table.getRowCount(); r++) {
			Object row = table.getModel() instanceof jtable.basic.TableCellModel ? ((jtable.basic.TableCellModel) table.getModel()).getRowAt(table.convertRowIndexToModel(r), 0) : null;
			if (row != null && type != null && !type.accepts(row))
				continue;
			line.setLength(0);
			for (int c = 0; c < table.getColumnCount(); c++)
				field(line, c, table.getValueAt(r, c));
			out.println(line);
		}
	}

	/** A field, quoted when it holds a comma, a quote or a line break. */
	private static void field(StringBuilder line, int column, Object value) {
		String text = value == null ? "" : value.toString();
		if (column > 0)
			line.append(',');
		if (text.indexOf(',') >= 0 || text.indexOf('"') >= 0 || text.indexOf('\n') >= 0)
			line.append('"').append(text.replace("\"", "\"\"")).append('"');
		else
			line.append(text);
	}
}
