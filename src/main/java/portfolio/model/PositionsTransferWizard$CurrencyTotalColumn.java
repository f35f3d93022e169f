/*
 * Read-only, right-aligned column at index 1 showing each group's computed value, greyed out when
 * the model is inactive. Unlike the amount and percentage columns, it shows the value for every
 * group whatever its selection. setCellValue and configureEditor route to setTotal and
 * renderTotalNoFocus. setTotal sets the selection flag from a Boolean value and refreshes the
 * table, and renderTotalNoFocus styles an editor component the same way as the rendered label.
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

class PositionsTransferWizard$CurrencyTotalColumn extends NonEditableColumn
	implements ColumnStyled
{

	public String getHeaderText()
	{
		return ji18n.Language.get("Total");
	}

	public int getIndex()
	{
		return 1;
	}

	@Override
	public int getPreferredWidth()
	{
		return 140;
	}

	public void renderTotal(CurrencyTableModel model, PortfolioGroup group, Component comp, boolean wide, boolean hasFocus)
	{
		JLabel label = (JLabel)comp;
		label.setHorizontalAlignment(4);
		label.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		// Disabled styling follows the model's active state, not the group's selection.
		label.setEnabled(model.isActive());
		// No weight is applied here: a group value of 2000.0 shows Logger.format(2000.0) whatever
		// its weight.
		label.setText(Logger.format(group.computeValue()));
	}

	public void setTotal(CurrencyTableModel model, PortfolioGroup group, Object value)
	{
		// Same selection rule as the name column: only Boolean.TRUE selects, anything else clears.
		PortfolioGroup.setSelected(group, Boolean.TRUE.equals(value));
		model.fireTableDataChanged();
	}

	public void renderTotalNoFocus(CurrencyTableModel model, PortfolioGroup data, Component renderer, boolean isEnabled)
	{
		// isEnabled is passed as the wide flag, and focus is always false.
		renderTotal(model, data, renderer, isEnabled, false);
	}

	public TableCellRenderer getRenderer(CurrencyTableModel model)
	{
		return TextRenderer.INSTANCE;
	}

	@Override
	public void setCellValue(RowTableModel model, Object row, Object value)
	{
		setTotal((CurrencyTableModel)model, (PortfolioGroup)row, value);
	}

	@Override
	public void configureEditor(RowTableModel model, Object row, Component comp, boolean wide)
	{
		renderTotalNoFocus((CurrencyTableModel)model, (PortfolioGroup)row, comp, wide);
	}

	@Override
	public TableCellRenderer cellRenderer(RowTableModel model)
	{
		return getRenderer((CurrencyTableModel)model);
	}

	public void renderCell(RowTableModel model, Object row, Component comp, boolean wide, boolean hasFocus)
	{
		renderTotal((CurrencyTableModel)model, (PortfolioGroup)row, comp, wide, hasFocus);
	}

	private PositionsTransferWizard$CurrencyTotalColumn()
	{
	}

	// lets the layout create the column despite the private constructor
	PositionsTransferWizard$CurrencyTotalColumn(WizardMarker marker)
	{
		this();
	}
}
