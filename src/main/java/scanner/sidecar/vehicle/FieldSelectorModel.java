/*
 * Feeds a column selector. For each column it supplies small indicator labels, "S" when the column
 * has sorts and "F" when it has a filter, along with its tooltip and a fixed colour theme. The
 * sort registry for the owner's template is read once in the constructor, and the indicator map is
 * built from it straight away. Later changes to sorts or filters therefore show up only in a newly
 * built model.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import jcolumn.Column;
import jcolumn.Columns;

import jtable.basic.TableCellModel;

import jutils.ColorUtils;

import scanner.sidecar.SortRegistry;
import scanner.sidecar.vehicle.fields.selector.SelectorItem;
import scanner.sidecar.vehicle.fields.selector.SelectorRenderer;
import scanner.sidecar.vehicle.fields.selector.SelectorTheme;

import trader.common.Colors;
import trader.common.tag.DateTimeTags;

class FieldSelectorModel implements SelectorRenderer {
	
	private static final String SORT_LABEL = "Sort";
	private static final String FILTER_LABEL = "Filter";

	private final Columns columns;
	
	private final SortRegistry fieldState;
	/**
	 * Maps each column id to a map from child index to SORT_LABEL or FILTER_LABEL. Indexes are
	 * dense from 0, so each child map's size is the child count.
	 */
	private final Map indicatorMap; // Map<Integer, Map<Integer, String>>

	private final SelectorTheme colors;

	final SidecarVehiclePanel owner;

	public Columns getColumns() {
		return columns;
	}

	public FieldSelectorModel(SidecarVehiclePanel owner, Columns columns) {
		this.owner = owner;
		this.columns = columns;
		this.fieldState = owner.getSidecar().getState()
			.getAllConfigurationsForLayoutColumns(owner.getTemplate(), columns);
		// This must follow the fieldState assignment, because buildIndicatorMap reads it.
		this.indicatorMap = buildIndicatorMap();

		colors = new SelectorTheme();
		colors.setBackground(ColorUtils.PANEL_BACKGROUND);
		colors.setItemBackground(Color.WHITE);
		colors.setSelectionBackground(new Color(153, 204, 255));
		colors.setForeground(Color.BLACK);
	}

	/**
	 * The item label must be the decimal id of a column given to the constructor, since new
	 * Integer throws NumberFormatException on other text. An index with no entry returns null.
	 */
	@Override public Component getChildComponent(SelectorItem item, int index) {
		Map children = (Map) indicatorMap.get(new Integer(item.getLabel()));
		String name = (String) children.get(index);
		if(FILTER_LABEL.equals(name)) {
			return filterIndicator();
		}
		if(SORT_LABEL.equals(name)) {
			return sortIndicator();
		}
		return null;
	}

	private Component filterIndicator() {
		return createIndicator("F", DateTimeTags.FILTER_TOOLTIP.text());
	}

	private Component sortIndicator() {
		return createIndicator("S", DateTimeTags.SORT_TOOLTIP.text());
	}

	/**
	 * A new label is built on every call, so no component is shared between items.
	 */
	private Component createIndicator(String text, String tooltip) {
		JLabel label = new JLabel(text);
		label.setFont(Colors.deriveFontSize(label.getFont(), -3));
		label.setForeground(ColorUtils.HINT_FOREGROUND);
		label.setOpaque(false);
		label.setToolTipText(tooltip);
		label.setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));
		return label;
	}

	/**
	 * The result is 0, 1 or 2, depending on the column's sorts and filter.
	 */
	@Override public int getChildCount(SelectorItem item) {
		Map map = (Map) indicatorMap.get(new Integer(item.getLabel()));
		return map.size();
	}

	@SuppressWarnings("unchecked")
	private Map buildIndicatorMap() {
		Map result = new HashMap();
		for (Column column : (Iterable<Column>) columns) {
			Map<Integer, String> children = new HashMap();
			Integer key = column.getColumnId();
			// Sort always takes index 0 when present, and Filter takes the next free index. For
			// example, sorts plus a filter gives {0: Sort, 1: Filter}, while a filter alone gives
			// {0: Filter}.
			int offset = 0;
			if (!this.fieldState.getSorts(column.getColumnId()).isEmpty())
				children.put(offset++, SORT_LABEL);
			if (this.fieldState.getFilter(column.getColumnId()) != null)
				children.put(offset++, FILTER_LABEL);
			result.put(key, children);
		}
		return result;
	}

	@Override public String getTooltip(SelectorItem item) {
		// The label is parsed as a column id, and the tooltip is asked for with no cell model.
		return columns.getById(Integer.valueOf(item.getLabel()))
			.getToolTipText((TableCellModel) null);
	}

	@Override public SelectorTheme getTheme() { return colors; }
}
