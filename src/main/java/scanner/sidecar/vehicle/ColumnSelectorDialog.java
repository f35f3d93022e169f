/*
 * Popup anchored to a component that lets the user pick columns, grouped by category. The
 * constructor builds a selector model from the columns of the given FieldSelectorModel. Required
 * columns and columns hidden by the application's ColumnFilter are dropped, and each remaining
 * column is filed under every category it has; each category becomes a translated group of items
 * sorted by ColumnComparator. The model is shown in a HideColumnsTransition view inside a content
 * pane that uses TranslucentLayout when translucency is supported. The dialog listens to that
 * model, and dispose releases the view after the window itself is disposed.
 */
package scanner.sidecar.vehicle;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

import jclient.ClientApplication;

import jcolumn.Column;
import jcolumn.ColumnCategory;
import jcolumn.Columns;

import ji18n.Language;

import veldaren.window.TranslucentLayout;

import feature.selector.ColumnFilter;
import feature.selector.SelectorModel;

import scanner.sidecar.vehicle.fields.selector.ListSelectorModelChangeEvent$Type;
import scanner.sidecar.vehicle.fields.selector.SelectorModelListener;
import scanner.sidecar.vehicle.fields.selector.AnchoredPopup;

import trader.common.Colors;

/**
 * Popup listing the columns grouped by category.
 */
class ColumnSelectorDialog
        extends AnchoredPopup
        implements SelectorModelListener {

    /**
     * Null until the constructor assigns it, which is why the size getters and onModelChanged
     * check it before use.
     */
    private scanner.sidecar.vehicle.fields.selector.SelectorView selectorPanel;
    private final Color borderColor = UIManager.getColor("RootPane.unselectedBorderColor");
    private final int borderWidth = 2;
    /**
     * Decided once from Colors.supportsTranslucency. It selects the content layout, whether the
     * window is made translucent, and whether the popup size comes from the panel's preferred
     * size.
     */
    private final boolean translucent = Colors.supportsTranslucency(this);

    private static ClientApplication getAppContext() {
        return ClientApplication.getInstance();
    }

    /**
     * Returns null when the application has no selector model; isColumnHidden treats that as
     * nothing being hidden.
     */
    private static ColumnFilter getSelectorFactory() {
        SelectorModel selectorModel = getAppContext().getSelectorModel();
        if (selectorModel == null) {
            return null;
        }
        return getAppContext().getSelectorModel().getColumnFilter();
    }

    public ColumnSelectorDialog(Component anchor, FieldSelectorModel priorityComparator) {
        super(SwingUtilities.getWindowAncestor(anchor), anchor);
        
        // TranslucentLayout is used only on translucent windows; otherwise a plain BorderLayout
        // holds the single selector panel.
        JPanel contentPanel = new JPanel(translucent ? new TranslucentLayout()
                : new BorderLayout());
        contentPanel.setOpaque(false);
        // Content pane and root pane are left non-opaque so a translucent window shows through
        // around the panel, while the selector panel itself is painted opaque with the root pane
        // background.
        getRootPane().setOpaque(false);
        if (translucent) {
            Colors.makeTranslucent(this);
        }
        setContentPane(contentPanel);
        // buildSelectorModel also registers this dialog as the model's listener, so change events
        // can arrive as soon as the view exists.
        selectorPanel = new HideColumnsTransition(this,
                buildSelectorModel(priorityComparator.getColumns()), priorityComparator);
        selectorPanel.setOpaque(true);
        selectorPanel.setBackground(UIManager.getColor("RootPane.background"));
        selectorPanel.setBorder(createBorder());
        contentPanel.add(selectorPanel);
        setAlwaysOnTop(true);
        // The window is packed to its content before updateLocation places it.
        pack();
        updateLocation();
    }

    @Override
    public void dispose() {
        // The view is released only after the window is gone, so it is not released while still
        // showing.
        super.dispose();
        selectorPanel.release();
    }

    @Override
    public int getPopupHeight() {
        // When translucent, the popup takes the panel's preferred height rather than the
        // superclass value; the same rule applies to the width below.
        return selectorPanel != null && translucent
                ? selectorPanel.getPreferredSize().height : super.getPopupHeight();
    }

    @Override
    public int getPopupWidth() {
        return selectorPanel != null && translucent
                ? selectorPanel.getPreferredSize().width : super.getPopupWidth();
    }

    protected Border createBorder() {
        return BorderFactory.createLineBorder(borderColor, 2);
    }

    /**
     * One group is built per category, in TreeMap key order, and the items in each group are
     * sorted by the ColumnComparator. The dialog listens for changes to the model.
     */
    private scanner.sidecar.vehicle.fields.selector.SelectorModel buildSelectorModel(Columns columns) {
        // Each group id is the category key and its title is that key translated; each item id is
        // the column id as a string and its label is the header text.
        Map map = groupColumnsByField(columns);
        List fields = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            scanner.sidecar.vehicle.fields.selector.SelectorGroup field = new scanner.sidecar.vehicle.fields.selector.SelectorGroup(
                    ((ColumnCategory) entry.getKey()).getKey(),
                    Language
                            .translate(((ColumnCategory) entry.getKey())
                                    .getKey()));
            fields.add(field);
            List fieldItems = new ArrayList();

            List columnsList = (List) entry.getValue();
            for (Object item : columnsList) {
                Column column = (Column) item;
                fieldItems.add(new scanner.sidecar.vehicle.fields.selector.SelectorItem(
                        field, String.valueOf(column.getId()), column.getHeaderText()));
            }
            // Items are sorted only after the whole category has been collected, so the order does
            // not depend on the column order in Columns.
            Collections.sort(fieldItems, new ColumnComparator(this));
            field.setItems(fieldItems);
        }
        scanner.sidecar.vehicle.fields.selector.SelectorModel selectorModel = new scanner.sidecar.vehicle.fields.selector.SelectorModel(
                fields);
        selectorModel.addListener(this);
        return selectorModel;
    }

    private Map groupColumnsByField(Columns columns) {
        // A TreeMap with no comparator orders groups by the categories' natural ordering, so every
        // ColumnCategory key must be comparable with the others, or put throws ClassCastException.
        Map groupedColumnsMap = new TreeMap();
        for (int i = 0; i < columns.size(); i++) {
            Column column = columns.getColumn(i);
            // Required columns and columns the filter hides are never offered in the popup.
            if (column.isRequired()) {
                continue;
            }
            if (isColumnHidden(column)) {
                continue;
            }

            // A column with several categories appears once in each of those groups; a column with
            // no categories appears in none.
            for (Iterator fieldsIterator = column.getCategories().iterator(); fieldsIterator.hasNext();) {
                ColumnCategory field = (ColumnCategory) fieldsIterator.next();
                if (!groupedColumnsMap.containsKey(field)) {
                    groupedColumnsMap.put(field, new ArrayList());
                }
                List list = (List) groupedColumnsMap.get(field);
                list.add(column);
            }
        }
        return groupedColumnsMap;
    }

    /**
     * Returns null here, and onModelChanged shows an item only when this lookup yields a
     * component.
     */
    public Component findComponent(String name) {
        return null;
    }

    private boolean isColumnHidden(Column column) {
        return getSelectorFactory() == null ? false
                : getSelectorFactory().isHidden(column);
    }

    @Override
    public void onModelChanged(scanner.sidecar.vehicle.fields.selector.ModelChangeEvent event) {
        // only item removals are handled
        if (!event.isOfType(new ListSelectorModelChangeEvent$Type[] {ListSelectorModelChangeEvent$Type.ITEM_REMOVE})) {
            return;
        }
        // The removed item's label is the lookup name; the item is shown only when a component is
        // found, the panel exists and the dialog is visible.
        Component component = findComponent(event.getItem().getLabel());
        if (component != null && selectorPanel != null && isVisible())
            selectorPanel.showItem(event.getItem(), component);
    }

    public void refresh() {
        // Reloads the view from its model; only valid after the constructor has assigned
        // selectorPanel.
        selectorPanel.reload();
    }

    /**
     * Static accessor that lets other classes in the package read the private translucency flag.
     */
    static boolean isTranslucent(ColumnSelectorDialog dialog) {
        return dialog.translucent;
    }

}
