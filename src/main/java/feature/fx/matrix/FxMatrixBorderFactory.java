package feature.fx.matrix;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.border.Border;

/**
 * The grid lines of the FX matrix: the header row is underlined, the currency column ruled off
 * on its right, and the diagonal (a currency against itself) framed.
 */
final class FxMatrixBorderFactory
{
	static final Color LINE = new Color(110, 110, 110);
	
	private FxMatrixBorderFactory()
	{
	}
	
	static Border createBorder(final JTable table, final int row, final int column)
	{
		if(row == -1)
			return BorderFactory.createMatteBorder(0, 0, 1, column == 0 ? 1 : 0, LINE);
		if(column == 0)
			return BorderFactory.createMatteBorder(0, 0, 0, 1, LINE);
		if(row + 1 == table.convertColumnIndexToModel(column))
			return BorderFactory.createLineBorder(LINE);
		return BorderFactory.createEmptyBorder(0, 0, 0, 0);
	}
}
