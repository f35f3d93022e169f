package scanner.sidecar.vehicle;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;

import jclient.ClientApplication;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.DummyColumn;
import jcolumn.FlaggedColumnSet;
import jcolumn.Layout;

import trader.common.tag.DateTimeTags;

import obtator.jutils.thread.DelayedRunner;

/**
 * Panel listing the scanner result columns with a bar to pick more; it rebuilds itself on template
 * product, region or exchange changes.
 */
public class SidecarVehiclePanel extends SidecarPanel2 implements ScannerListener
{
    private Layout layout;
    private Columns columns;
    private ColumnContainer columnSwitch;
    private ColumnSelectorDialog popup;

    private Columns getColumns() {
        return columns;
    }

    public SidecarVehiclePanel(SidecarScannerTemplate template) {
        super(template);
        setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        setOpaque(false);
        refresh();
    }

    @Override
    public void refresh() {
        // Step 0: check if the scanner is available
        if (getSidecar().getCatalog().isAvailable()) {
            // Step 1: if column switch already built, update and return
            if (columnSwitch != null) {
                // Recreates the request so it matches the template's current columns and filters
                // before the existing column switch refreshes.
                getTemplate().setRequest(getSidecar().getCatalog().createRequest(getTemplate()));
                columnSwitch.refreshAll();
                return;
            }

            // Step 2: otherwise reset the panel first
            removeAll();

            // Step 3: rebuild the panel
            buildLayout();

            // Step 4: if the template is a proxy, register as listener
            if (getTemplate().isProxy()) {
                ((SidecarScannerTemplateProxy) getTemplate()).addListener(this);
            }

            // Step 5: done here
            return;
        }

        // Not available: unregister, destroy the column switch and show the unavailable label
        if (getTemplate().isProxy()) {
            ((SidecarScannerTemplateProxy) getTemplate()).removeListener(this);
        }

        // Step 2: destroy the column switch
        if (columnSwitch != null) {
            // Destroy before nulling so the next available refresh builds a fresh switch instead
            // of taking the early-return path.
            columnSwitch.destroy();
            columnSwitch = null;
        }

        // Step 3: clear the panel
        removeAll();

        // Step 4: build unavailable label
        JLabel dateTimeTags = new JLabel(DateTimeTags.UNAVAILABLE.getText());
        // Same 10/10/10/0 inset as the instrument selector's unavailable label, keeping the two
        // sidecar panels aligned.
        dateTimeTags.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 0));
        add(dateTimeTags);
    }

    private void buildLayout() {
        // The layout starts from the template's own columns, so setting them back keeps them.
        layout = createLayout();
        columns = filterColumns(layout);
        if (getTemplate().getColumns() != null) {
            fillLayoutColumns(layout, columns);
        }

        // Step 2: if columns are supported, store them in the template
        if (getTemplate().supportsColumns()) {
            // Step 2a: build the column List
            getTemplate().setColumns(toColumnList(layout));

            // Step 2b: create the request for the template
            getTemplate().setRequest(getSidecar().getCatalog().createRequest(getTemplate()));
        }

        // Step 3: sync the layout with the template columns
        if (getTemplate().getColumns() != null) {
            fillLayoutColumns(layout, columns);
        }

        // Step 4: create solid content
        columnSwitch = buildColumnSwitch();

        // Step 5: layout the vehicle panel
        add(columnSwitch);

        // Step 6: build panel to switch columns and manipulate filter
        add(new SearchBarPanel(this));
    }

    /**
     * Returns a copy of the layout's column set without dummy columns; the layout itself is left
     * unchanged.
     */
    private Columns filterColumns(Layout layout) {
        Columns columns = new Columns();
        columns.addAll(layout.getColumnSet().getColumns());

        // Dummies are gathered first and removed after the loop, since removing while iterating
        // columns would break the iteration.
        List dummies = new ArrayList();
        for (Column column : columns) {
            if (DummyColumn.isDummy(column.getId())) {
                dummies.add(column);
            }
        }
        columns.removeAll(dummies);

        return columns;
    }

    /**
     * Rebuilds the visible columns in template order; template columns with no match among the
     * given columns are dropped from the template.
     */
    private void fillLayoutColumns(Layout layout, Columns columns) {
        // reset the visible layout columns
        layout.getVisibleColumns().clear();

        // template columns the layout does not know
        List invalid = new ArrayList();

        Column tableColumn;
        for (Object managerColumnO : getTemplate().getColumns()) {
            scanner.Column managerColumn = (scanner.Column) managerColumnO;
            tableColumn = columns.findById(managerColumn.getId());
            if (tableColumn != null) {
                layout.getVisibleColumns().add(tableColumn);
            }
            else {
                // Collected rather than removed here, because the template column list is being
                // iterated.
                invalid.add(managerColumn);
            }
        }

        // After this every template column has a matching visible layout column.
        getTemplate().getColumns().removeAll(invalid);
    }

    private ColumnContainer buildColumnSwitch() {
        ColumnConfigModel columnItemFactory = new ColumnConfigModel(this);

        ColumnContainer columnSwitch = new ColumnContainer(columnItemFactory);
        columnSwitch.addListener(new ColumnChangeListener(this, columnItemFactory));

        return columnSwitch;
    }

    /**
     * Builds the sidecar layout with client settings; visible columns are emptied when the
     * template does not support columns.
     */
    private Layout createLayout() {
        // Step 1: retrieve the layout
        Layout layout = FlaggedColumnSet.SIDECAR.createLayout();

        // Step 2: apply client settings
        layout.configure(ClientApplication.getInstance());

        // Step 3: remove all columns in case columns are not supported
        if (!getTemplate().supportsColumns()) {
            // Cleared after configure, so client settings cannot bring back columns for a template
            // without column support.
            layout.getVisibleColumns().clear();
        }

        return layout;
    }

    private scanner.Columns toColumnList(Layout layout) {
        scanner.Columns columns = new scanner.Columns();
        for (Column column : layout.getVisibleColumns()) {
            scanner.Column own = getTemplate().getColumns() == null ? null : getTemplate().getColumns().findByColId(column.getId());
            columns.add(own != null ? own : new scanner.Column(column.getId()));
        }
        return columns;
    }

    /**
     * Opens the column selector offering only columns not yet visible; any previous popup is
     * disposed first so only one stays open.
     */
    private void showPopup(Component component, int x, int y) {
        Columns columnsOnSelect = getColumns().copy();
        columnsOnSelect.removeAll(layout.getVisibleColumns());

        if (popup != null) {
            popup.dispose();
            popup = null;
        }
        popup = new ColumnScrollTarget(this, component,
                new FieldSelectorModel(this, columnsOnSelect), component);
        popup.setVisible(true);

        boolean refreshDisabled = ClientApplication.getInstance().getSettings().getDisplaySettings()
                .isPopupRefreshDisabled();
        if (!refreshDisabled) {
            // Refreshes the popup after 500 ms unless the display settings disable popup refresh.
            DelayedRunner.create(500, new RefreshTask(this)).start();
        }

    }

    @Override
    public void onTemplateChanged(RefreshEvent refreshEvent) {
        // Only product, region and exchange changes rebuild the panel; other template changes are
        // ignored here.
        if (refreshEvent.hasType(new TemplateChangeEvent.Type[]{TemplateChangeEvent.Type.PRODUCT,
                TemplateChangeEvent.Type.REGIONS, TemplateChangeEvent.Type.EXCHANGES}))
        {
            refresh();
        }
    }


    /**
     * Static accessors that let the package's listener classes reach the panel's state.
     */
    static Layout getLayout(SidecarVehiclePanel panel) {
        return panel.layout;
    }

    static Columns getColumns(SidecarVehiclePanel panel) {
        return panel.columns;
    }

    static ColumnContainer getColumnSwitch(SidecarVehiclePanel panel) {
        return panel.columnSwitch;
    }

    static ColumnSelectorDialog getPopup(SidecarVehiclePanel panel) {
        return panel.popup;
    }

    static void showPopupFor(SidecarVehiclePanel panel, Component component, int x, int y) {
        panel.showPopup(component, x, y);
    }

}
