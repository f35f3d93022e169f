/*
 * First column (index 0) of the currency selection table: a check box labelled with the group's
 * name that toggles whether the group is selected for transfer. Rendering and editor configuration
 * share renderName, so the editing check box looks like the rendered one. Edits come back through
 * setCellValue to setSelected. setSelected updates the group and fires a full table refresh, so
 * the percentage and amount columns re-render against the new selection.
 */
package portfolio.model;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jcolumn.ColumnStyled;

import jtable.basic.CheckBoxRenderer;
import jtable.basic.EditableColumn;
import jtable.basic.MiscCellEditor;
import jtable.basic.RowTableModel;

class PositionsTransferWizard$CurrencyNameColumn extends EditableColumn
	implements ColumnStyled
{

	public String getHeaderText()
	{
		return ji18n.Language.get("Currency");
	}

	@Override
	public int getIndex()
	{
		return 0;
	}

	@Override
	public int getPreferredWidth()
	{
		return 140;
	}

	public void renderName(CurrencyTableModel model, PortfolioGroup group, Component comp, boolean wide, boolean hasFocus)
	{
		JCheckBox box = (JCheckBox)comp;
		box.setText(PortfolioGroup.getName(group));
		box.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		// Without bypass, the box is checked only when the model is active and the group is
		// selected. An inactive model shows every box unchecked and disabled.
		boolean selected = model.isActive();
		if (!ModelFlags.bypass)
			selected = selected ? PortfolioGroup.isSelected2(group) : false;
		box.setSelected(selected);
		box.setEnabled(model.isActive());
	}

	public void setSelected(CurrencyTableModel model, PortfolioGroup group, Object value)
	{
		// Boolean.TRUE.equals treats null or a non-Boolean value as false rather than throwing.
		PortfolioGroup.setSelected(group, Boolean.TRUE.equals(value));
		model.fireTableDataChanged();
	}

	public void renderNameNoFocus(CurrencyTableModel model, PortfolioGroup data, Component renderer, boolean isEnabled)
	{
		// The isEnabled argument lands in renderName's wide slot, and focus is always false for
		// the editor.
		renderName(model, data, renderer, isEnabled, false);
	}

	public TableCellRenderer getRenderer(CurrencyTableModel model)
	{
		return CheckBoxRenderer.INSTANCE;
	}

	public TableCellEditor getEditor(CurrencyTableModel model, PortfolioGroup group)
	{
		// Every row shares the same check-box editor instance.
		return MiscCellEditor.CHECK_BOX;
	}

	@Override
	public TableCellEditor cellEditor(RowTableModel model, Object row)
	{
		return getEditor((CurrencyTableModel)model, (PortfolioGroup)row);
	}

	@Override
	public TableCellRenderer cellRenderer(RowTableModel model)
	{
		return getRenderer((CurrencyTableModel)model);
	}

	public void setCellValue(RowTableModel model, Object row, Object value)
	{
		setSelected((CurrencyTableModel)model, (PortfolioGroup)row, value);
	}

	public void configureEditor(RowTableModel model, Object row, Component comp, boolean wide)
	{
		renderNameNoFocus((CurrencyTableModel)model, (PortfolioGroup)row, comp, wide);
	}

	public void renderCell(RowTableModel model, Object row, Component comp, boolean wide, boolean hasFocus)
	{
		renderName((CurrencyTableModel)model, (PortfolioGroup)row, comp, wide, hasFocus);
	}

	private PositionsTransferWizard$CurrencyNameColumn()
	{
	}

	// lets the layout create the column despite the private constructor
	PositionsTransferWizard$CurrencyNameColumn(WizardMarker marker)
	{
		this();
	}
}
