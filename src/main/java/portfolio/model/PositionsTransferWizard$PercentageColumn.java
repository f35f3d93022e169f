/*
 * Editable percentage column at index 2 of the currency selection table, showing and editing each
 * group's weight as a whole percent. Selected groups render their weight times 100. Unselected
 * groups render blank and cannot be edited, because isCellEditable uses the same selection test as
 * hasPercent. Editing uses the shared number spinner, set from the current weight. setPercent
 * converts the entered integer back to a fractional weight and then refreshes the whole table.
 */
package portfolio.model;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jcolumn.ColumnStyled;

import jtable.basic.EditableColumn;
import jtable.basic.MiscCellEditor;
import jtable.basic.RowTableModel;
import jtable.basic.TextRenderer;

import jutils.NumberSpinner;

class PositionsTransferWizard$PercentageColumn extends EditableColumn
	implements ColumnStyled
{

	public String getHeaderText()
	{
		return ji18n.Language.get("Percent");
	}

	@Override
	public int getPreferredWidth()
	{
		return 100;
	}

	public void renderPercent(CurrencyTableModel model, PortfolioGroup group, Component comp, boolean wide, boolean hasFocus)
	{
		boolean bypass = ModelFlags.bypass;
		JLabel label = (JLabel)comp;
		label.setHorizontalAlignment(4);
		label.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		boolean showPercent = PortfolioGroup.isSelected2(group);
		if (!bypass)
		{
			if (!showPercent)
			{
				label.setText("");
				return;
			}
			showPercent = hasPercent(model, group);
		}
		if (showPercent)
		{
			// movePointRight shifts the decimal point exactly before intValue truncates toward
			// zero. A weight of 0.25 shows 25%, and 0.333 becomes 33.3, which shows 33%.
			int percent = BigDecimal.valueOf(PortfolioGroup.getWeight(group)).movePointRight(2).intValue();
			label.setText((new StringBuilder()).append(percent).append("%").toString());
			if (!bypass)
				return;
		}
		label.setText("100%");
	}

	public void renderPercentEditor(CurrencyTableModel model, PortfolioGroup group, Component comp, boolean wide)
	{
		NumberSpinner spinner = (NumberSpinner)comp;
		// Same conversion as renderPercent, so the spinner opens at the value the cell was
		// showing.
		spinner.setIntValue(BigDecimal.valueOf(PortfolioGroup.getWeight(group)).movePointRight(2).intValue());
	}

	public void setPercent(CurrencyTableModel model, PortfolioGroup group, Object value)
	{
		try
		{
			// A null value or non-numeric text throws here and is caught below, leaving the weight
			// unchanged and skipping the refresh.
			int percent = Integer.parseInt(value.toString());
			if (!ModelFlags.bypass)
			{
				// Entries beyond plus or minus 1000 percent are dropped without a refresh. An
				// entry of 250 stores a weight of 2.5, which feeds the amount column's value times
				// weight.
				if (Math.abs(percent) > 1000)
					return;
				double weight = (double)percent / 100D;
				PortfolioGroup.setWeight(group, weight);
			}
			model.fireTableDataChanged();
		}
		catch (Exception e) { }
	}

	public boolean hasPercent(CurrencyTableModel model, PortfolioGroup group)
	{
		// Display and editability both depend only on the group's selection flag.
		return PortfolioGroup.isSelected2(group);
	}

	public TableCellRenderer getRenderer(CurrencyTableModel model)
	{
		return TextRenderer.INSTANCE;
	}

	public TableCellEditor getEditor(CurrencyTableModel model, PortfolioGroup group)
	{
		return MiscCellEditor.SPINNER;
	}

	@Override
	public int getIndex()
	{
		return 2;
	}

	@Override
	public TableCellEditor cellEditor(RowTableModel model, Object row)
	{
		return getEditor((CurrencyTableModel)model, (PortfolioGroup)row);
	}

	@Override
	public boolean isCellEditable(RowTableModel model, Object row)
	{
		return hasPercent((CurrencyTableModel)model, (PortfolioGroup)row);
	}

	@Override
	public TableCellRenderer cellRenderer(RowTableModel model)
	{
		return getRenderer((CurrencyTableModel)model);
	}

	public void setCellValue(RowTableModel model, Object row, Object value)
	{
		setPercent((CurrencyTableModel)model, (PortfolioGroup)row, value);
	}

	public void configureEditor(RowTableModel model, Object row, Component comp, boolean wide)
	{
		renderPercentEditor((CurrencyTableModel)model, (PortfolioGroup)row, comp, wide);
	}

	public void renderCell(RowTableModel model, Object row, Component comp, boolean wide, boolean hasFocus)
	{
		renderPercent((CurrencyTableModel)model, (PortfolioGroup)row, comp, wide, hasFocus);
	}

	private PositionsTransferWizard$PercentageColumn()
	{
	}

	// lets the layout create the column despite the private constructor
	PositionsTransferWizard$PercentageColumn(WizardMarker marker)
	{
		this();
	}
}
