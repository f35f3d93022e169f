/*
 * A check-box column that marks a routing option as the table's default; the model's isDefault
 * decides which row shows checked.
 */
package cynetra;

import ji18n.Language;

class RoutingOptionsPanel$DefaultColumn extends RoutingOptionsPanel$ComboBoxColumn
{
	private RoutingOptionsPanel$DefaultColumn() {}

	public String getHeaderText()
	{ return Language.getText("Default"); }

	@Override
	boolean isChecked( RoutingTableModel model, RoutingRow row)
	{
		return model.isDefault( row.option);
	}

	public void setValue( RoutingTableModel model, RoutingRow row, Object obj)
	{
		// obj is ignored: clicking makes this row the default by name, forces it displayed, and
		// fires a rows-changed event so every row re-reads its state.
		model.defaultName = row.option.getName();
		row.displayed = true; // the default row is always displayed
		model.fireRowsChanged();
	}
}
