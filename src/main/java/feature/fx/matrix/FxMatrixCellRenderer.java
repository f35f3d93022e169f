/*
 * Renders FX matrix header and data cells in the table font with muted gray text, wrapped in a
 * matrix border with four pixels of horizontal padding inside it; header text is the passed value,
 * data text the row's symbol.
 */
package feature.fx.matrix;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import jclient.ClientApplication;

import jtable.basic.BasicCellRenderer;

@SuppressWarnings("serial")
public class FxMatrixCellRenderer
	extends BasicCellRenderer
{
	
	private static final Border CELL_BORDER = new EmptyBorder(0, 4, 0, 4);
	static final Color CELL_BACKGROUND = new Color(75,75, 75);
	static final Color MUTED_TEXT = Color.GRAY;
	private static final Color HIGHLIGHT_TEXT = Color.white;
	
	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
		final boolean hasFocus, final int row, final int column)
	{
		String txt = "";
		// Row -1 marks a header cell, whose value is cast to String, so any other value type
		// throws ClassCastException.
		if(row == -1)
		{
			txt = (String)value;
		}
		else
		{
			final FxMatrixTableModel model = (FxMatrixTableModel)table.getModel();
			// Every column of a data row shows the symbol of the row object fetched at column 0,
			// not the passed value.
			final FxMatrixRow row_data = (FxMatrixRow)model.getRowAt(row, 0);
			txt = row_data.getSymbol();
		}
		super.getTableCellRendererComponent(table, txt, isSelected, hasFocus, row, column);
		setFont(ClientApplication.getInstance().getTableFont());
		setForeground(MUTED_TEXT);
		// header row is right-aligned, data rows left-aligned
		final int halign = row == -1 ? SwingConstants.RIGHT : SwingConstants.LEFT;
		
		setHorizontalAlignment(halign);
		setVerticalAlignment(SwingConstants.TOP);
		// The matrix border is the outer part and the fixed padding sits inside it.
		final Border border_compound[] = new Border[2];
		border_compound[0] = FxMatrixBorderFactory.createBorder(table, row, column);
		border_compound[1] = FxMatrixCellRenderer.CELL_BORDER;
		setBorder(new CompoundBorder(border_compound[0], border_compound[1]));
		return this;
	}
	
	/**
	 * Gives any component the shared dark cell background with white text.
	 */
	static void applyDefaultColors(final Component target)
	{
		target.setBackground(CELL_BACKGROUND);
		target.setForeground(HIGHLIGHT_TEXT);
	}
	
}
