package jclient.popup;

import feature.configure.data_holders.layout.LayoutDataHolder;
import feature.configure.data_holders.layout.LayoutPanelSpec;
import javax.swing.JComponent;
import jcolumn.Column;
import jcolumn.ColumnChooser;
import jcolumn.Layout;

/** A table panel with a column layout: the column its menu was opened on, and a toggle. */
public class BaseNewsWireTablePanel {

	private final JComponent component;
	private final Layout layout;
	private final Object columnId;
	private boolean toggled;

	public BaseNewsWireTablePanel() {
		this(null, null, null);
	}

	public BaseNewsWireTablePanel(JComponent component, Layout layout, Object columnId) {
		this.component = component;
		this.layout = layout;
		this.columnId = columnId;
	}

	public static Object accessColumnId(BaseNewsWireTablePanel p0) {
		return p0.columnId;
	}

	/** The panel gives its layout panels itself. */
	public static BaseNewsWireTablePanel accessPanelProvider(BaseNewsWireTablePanel p0) {
		return p0;
	}

	/** The panel is its own table. */
	public static BaseNewsWireTablePanel accessTable(BaseNewsWireTablePanel p0) {
		return p0;
	}

	/** Flips the panel's toggle and shows it. */
	public static void accessToggle(BaseNewsWireTablePanel p0) {
		p0.toggled = !p0.toggled;
		if (p0.component != null) {
			p0.component.repaint();
		}
	}

	public BaseNewsWireTablePanel columnLayout() {
		return this;
	}

	/** The column of the layout with the id (a number or its text), or null. */
	public Column findColumn(Object p0) {
		if (layout == null || p0 == null) {
			return null;
		}
		for (Column column : layout.getColumns()) {
			if (String.valueOf(column.getId()).equals(String.valueOf(p0))) {
				return column;
			}
		}
		return null;
	}

	/** The column chooser over the panel's layout, under its title. */
	public LayoutPanelSpec getAppropriatePanel(LayoutDataHolder p0) {
		return new LayoutPanelSpec("Column Chooser", layout == null ? null : new ColumnChooser(layout));
	}

	public JComponent getComponent() {
		return component;
	}
}
