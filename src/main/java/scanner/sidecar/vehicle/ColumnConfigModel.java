/*
 * Answers per-column questions for the owner's template: filter, header text, visibility,
 * sortability and sort list. refreshColumns loads a SortRegistry covering every SIDECAR flagged
 * column, and each getter then looks up a column id in it.
 */
package scanner.sidecar.vehicle;

import jcolumn.FlaggedColumnSet;

import scanner.Column;
import scanner.FieldConfiguration;
import scanner.filter.AbstractFilter;
import scanner.sidecar.SidecarScanner;
import scanner.sidecar.SortRegistry;

class ColumnConfigModel implements ColumnContext {

	private final FilterListenerRegistry filters;
	private SidecarScanner sorts;
	private SortRegistry configuration;
	final SidecarVehiclePanel owner;

	public ColumnConfigModel(SidecarVehiclePanel owner) {
		this.owner = owner;
		// The filter registry is created before refreshColumns runs, and its WindowPackListener is
		// added last, once the configuration exists.
		this.filters = new FilterListenerRegistry();

		refreshColumns();

		this.filters.addListener(new WindowPackListener(this, owner));
	}

	/**
	 * Each call takes a fresh instance from the sidecar state and replaces the whole
	 * configuration, so call it again after the template changes.
	 */
	public void refreshColumns() {
		this.sorts = this.owner.getSidecar().getState().newInstance();
		
		configuration = this.sorts
			.getAllConfigurationsForLayoutColumns(
				owner.getTemplate(), FlaggedColumnSet.SIDECAR.getColumns());
		
	}

	public AbstractFilter getFilter(Column column) {
		return configuration.getFilter(column.getColId());
	}

	public String getHeaderText(Column column) {
		// The header text comes from the owner's column set, not from the configuration.
		return SidecarVehiclePanel.getColumns(owner).getById(column.getColId())
			.getHeaderText();
	}

	public boolean isVisible(Column column) {
		FieldConfiguration config = configuration.getFieldConfiguration(column.getColId());
		// A column with no FieldConfiguration is hidden. Otherwise visibility is whatever
		// isDisplayUnsupported returns.
		if (config == null) return false;
		return config.isDisplayUnsupported();
	}

	public boolean isMovable(Column column) { return false; }

	public boolean isSortable(Column column) {
		FieldConfiguration config = configuration.getFieldConfiguration(column.getColId());
		// A column with no FieldConfiguration is not sortable. Otherwise the result is whatever
		// isDeleteForbidden returns.
		if (config == null) return false;
		return config.isDeleteForbidden();
	}

	public SidecarScannerTemplate getTemplate() {
		return this.owner.getTemplate();
	}

	public ScannerSortList getSortList(Column column) {
		return configuration.getSorts(column.getColId());
	}

	public FilterListenerRegistry getContainer() { return this.filters; }
}
