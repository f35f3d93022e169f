package scanner.sidecar.vehicle;

import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorView;

/**
 * The column selector's list of fields by group, with the sort and filter marks of each field.
 */
class HideColumnsTransition extends SelectorView {

	final ColumnSelectorDialog owner;

	HideColumnsTransition(ColumnSelectorDialog owner, SelectorModel model, FieldSelectorModel renderer) {
		super(model, renderer);
		this.owner = owner;
	}
}
