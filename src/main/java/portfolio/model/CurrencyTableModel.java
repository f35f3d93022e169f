/*
 * Table cell model built on a layout's column set. It hands each table it creates back to the
 * layout and replaces all rows at once in setItems. Cells are editable only while the edit
 * controller reports editable and the base model agrees.
 */
package portfolio.model;

import java.util.Collection;

import jtable.basic.GridTable;
import jtable.basic.RowList;
import jtable.basic.TableCellModel;

class CurrencyTableModel extends TableCellModel
{
	private final PositionsTransferWizard$CurrencySelectionLayout layout;
	private final EditController editModel;

	public CurrencyTableModel(PositionsTransferWizard$CurrencySelectionLayout layout, EditController editModel)
	{
		super(layout.getColumnSet());
		this.layout = layout;
		this.editModel = editModel;
	}

	@Override
	public GridTable createRowModel()
	{
		WidthAwareTable model = new WidthAwareTable(this, this, getColumns().getColumnModel());

		// Registers the new table with the layout before returning it.
		layout.setTable(model);
		return model;
	}

	@Override
	public boolean isCellEditable(int aRowIndex, int aColumnIndex)
	{
		return (isEditableModel() && super.isCellEditable(aRowIndex, aColumnIndex));
	}

	public boolean isEditableModel()
	{
		return editModel.isEditable();
	}

	public void setItems(Collection aItems)
	{
		// Clears and refills the row list, then fires a single data-changed event after the full
		// replacement.
		RowList aItems2 = (RowList) getRows();
		aItems2.clear();
		aItems2.addAll(aItems);
		fireTableDataChanged();
	}

	public void setLayoutEnabled(boolean aEnabled)
	{
		// Only toggles the layout's value columns; editability is governed separately by the edit
		// controller.
		layout.setValueColumnsShown(aEnabled);
	}
}
