/*
 * Read-only, right-aligned column at index 3 of the currency selection table, showing the amount
 * assigned to each portfolio group as the group's value times its weight. Unselected groups show a
 * blank cell. setCellValue goes to setAmount, which sets the group's selection flag from the value
 * and refreshes the whole table. The renderer and tooltip are the same for every row.
 */
package portfolio.model;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import jcolumn.ColumnStyled;

import jtable.basic.NonEditableColumn;
import jtable.basic.RowTableModel;
import jtable.basic.TextRenderer;

import jutils.Logger;

class PositionsTransferWizard$CurrencyAmountColumn extends NonEditableColumn
	implements ColumnStyled
{

	public String getHeaderText()
	{
		return ji18n.Language.get("Amount");
	}

	@Override
	public int getPreferredWidth()
	{
		return 140;
	}

	public void renderAmount(CurrencyTableModel model, PortfolioGroup group, Component comp, boolean wide, boolean hasFocus)
	{
		boolean bypass = ModelFlags.bypass;
		JLabel label = (JLabel)comp;
		// 4 is SwingConstants.RIGHT, so amounts line up on their right edge.
		label.setHorizontalAlignment(4);
		if (!bypass)
		{
			label.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
			// A blank text is set explicitly because renderer components are reused between cells
			// and would otherwise keep the previous row's amount.
			if (!PortfolioGroup.isSelected2(group))
			{
				label.setText("");
				return;
			}
		}
		// For example, a group value of 2000.0 with weight 0.25 shows Logger.format(500.0).
		label.setText(Logger.format(group.computeValue() * PortfolioGroup.getWeight(group)));
	}

	public void setAmount(CurrencyTableModel model, PortfolioGroup group, Object value)
	{
		// Only Boolean.TRUE selects; null or any other value clears the selection. The full-table
		// refresh lets the name, percentage and amount cells re-render against the new state.
		PortfolioGroup.setSelected(group, Boolean.TRUE.equals(value));
		model.fireTableDataChanged();
	}

	public TableCellRenderer getRenderer(CurrencyTableModel model)
	{
		return TextRenderer.INSTANCE;
	}

	public String getTooltip(CurrencyTableModel model)
	{
		return ji18n.Language.get("Currency_Transfer_Amount_Tip");
	}

	public int getIndex()
	{
		// Must match AMOUNT_INDEX in the currency selection layout.
		return 3;
	}

	@Override
	public void setCellValue(RowTableModel model, Object row, Object value)
	{
		setAmount((CurrencyTableModel)model, (PortfolioGroup)row, value);
	}

	@Override
	public TableCellRenderer cellRenderer(RowTableModel model)
	{
		return getRenderer((CurrencyTableModel)model);
	}

	@Override
	public String cellTooltip(RowTableModel model)
	{
		return getTooltip((CurrencyTableModel)model);
	}

	public void renderCell(RowTableModel model, Object row, Component comp, boolean wide, boolean hasFocus)
	{
		renderAmount((CurrencyTableModel)model, (PortfolioGroup)row, comp, wide, hasFocus);
	}

	private PositionsTransferWizard$CurrencyAmountColumn()
	{
	}

	// lets the layout create the column despite the private constructor
	PositionsTransferWizard$CurrencyAmountColumn(WizardMarker marker)
	{
		this();
	}
}
