/*
 * A check-box column that shows and toggles each routing option's displayed flag.
 */
package cynetra;

import ji18n.Language;

class RoutingOptionsPanel$DisplayColumn extends RoutingOptionsPanel$ComboBoxColumn
{
	private RoutingOptionsPanel$DisplayColumn() {}

	public String getHeaderText()
	{ return Language.getText("Display"); }

	@Override
	boolean isChecked( RoutingTableModel model, RoutingRow row)
	{
		return row.displayed;
	}

	@Override
	public boolean isEditable( RoutingTableModel model, RoutingRow row)
	{
// With bailOut false, the default row is not editable, which keeps it displayed; with bailOut set,
// only the default row is editable.
boolean bailOut = SmartRoutingManager.bailOut;
		boolean ret = model.isDefault( row.option);
if(!bailOut)
		ret = !ret;
		return ret;
	}

	public void setValue( RoutingTableModel model, RoutingRow row, Object obj)
	{
boolean bailOut = SmartRoutingManager.bailOut;
		// obj is ignored and the flag is flipped; with bailOut set, the flag is written back
		// unchanged. The change event makes the table redraw.
		boolean active = row.displayed;
if(!bailOut)
		active = !active;
		row.displayed = active;
		model.fireRowsChanged();
	}
}
