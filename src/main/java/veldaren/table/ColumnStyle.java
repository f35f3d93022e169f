package veldaren.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Point;

import javax.swing.JTable;

import jtable.basic.TableCellModel;

import veldaren.wintab.WintabColorSchemaStyle;

/**
 * How a special row of a table is drawn: its height, the column its text spans from, and its
 * colours and font.
 */
public interface ColumnStyle {

	int getPreferredHeight(TableCellModel model);

	int getLegColumn(JTable table, Point point, int column);

	boolean isSorted();

	boolean isResizable();

	void applyStyle(Component component, int column, WintabColorSchemaStyle style);

	void applyFont(Component component, Container container, Font font);

	boolean isVisibleInTable();

	boolean isEditable();
}
