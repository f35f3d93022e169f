/*
 * Builds one row of the sidecar column settings: a selector button or spacer, the column header
 * label, a display-type combo, a sort combo and a toggle that shows or hides an advanced filter
 * editor below the row. The constructor reads the column's filter and sort list from the
 * ColumnContext. refresh re-reads them, rebuilds the last three row components, and creates or
 * discards the advanced editor as the filter changes. Listener objects apply sort and display
 * changes and reach back into the panel through the static accessors at the end. destroy releases
 * the template listener and the advanced editor.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

import jclient.ClientApplication;

import veldaren.JtsComboBox;
import veldaren.JtsLabel;
import veldaren.sidecar.SidecarFonts;
import veldaren.sidecar.SidecarToggleButton;

import jutils.ColorUtils;

import scanner.Column;
import scanner.DisplayType;
import scanner.filter.AbstractFilter;
import scanner.sidecar.Flags;
import scanner.sidecar.VerticalStackLayout;

import trader.common.tag.DateTimeTags;

/**
 * Columns panel which shows filter options of a specific column
 * within the scanner's template's table model.
 */
public class ColumnFilterPanel extends JPanel
        implements obtator.trader.common.FocusAware {
    /**
     * Fixed pixel width for the title label, so labels in stacked rows line up.
     */
    private static final int LABEL_WIDTH = 80;
    /**
     * Despite its name, this width is applied only to the display-type combo, in
     * createDisplayCombo.
     */
    private static final int SORT_DROPDOWN_WIDTH = 69;
    /**
     * Added only for columns that are not sortable. Sortable columns get a strut of the same width
     * instead, so the label stays aligned.
     */
    private final JButton button = new SelectorButton();
    private final ColumnContext template;

    private final Column column;
    private final JLabel label;

    private JPanel rowPanel;
    private AbstractFilter filter;
    /**
     * Taken when the panel is built and again on refresh. SortComboListener builds new sort lists
     * from it, so it holds the sorts on offer rather than the current selection.
     */
    private ScannerSortList sortList;
    private SidecarToggleButton toggle;
    /**
     * Null when accepts rejects the filter; the row then shows a strut in place of the toggle.
     */
    private FilterEditPanel advancedPanel;
    /**
     * Set only when the template is a proxy. Each createSortCombo call replaces it, and destroy
     * removes it.
     */
    private ScannerListener templateListener;

    /**
     * Wrapper that places advancedPanel below the row. It is set and cleared together with
     * advancedPanel.
     */
    private JPanel advancedFilterPanel;

    public JButton getButton() {
        return button;
    }

    public AbstractFilter getFilter() {
        return filter;
    }

    public Column getColumn() {
        return column;
    }

    public SidecarToggleButton getToggle() {
        return toggle;
    }

    public JLabel getTitleLabel() {
        return label;
    }

    public JPanel getRowPanel() {
        return rowPanel;
    }

    protected Flags getTemplateModel() {
        return ClientApplication.getInstance().getSidecarFlags();
    }

    /**
     * Returns if this panel in principle supports an
     * advanced section based on the specified filter.
     *
     * @param filter the filter
     *
     * @return true if supported
     */
    protected boolean accepts(AbstractFilter filter) {
        // The result depends on the application-wide sidecar flags, so the same filter can be
        // accepted or rejected as that state changes.
        return getTemplateModel().getState().isSupportedFilter(filter);
    }


    /**
     * Order matters here: filter must be loaded before accepts is called, and toggle must exist
     * before createAdvancedPanel, which attaches its action listener to it.
     */
    public ColumnFilterPanel(ColumnContext template, Column column) {
        this.column = column;
        this.template = template;

        filter = this.template.getFilter(this.column);
        sortList = this.template.getSortList(this.column).copy();

        toggle = createToggle();

        label = createTitleLabel(template.getHeaderText(column));
        advancedPanel = accepts(filter)
                ? new FilterEditPanel(template, filter) : null;

        rowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
        rowPanel.setOpaque(false);
        // Non-sortable columns show the selector button. Sortable ones get an equal-width strut so
        // labels align across rows.
        if (!template.isSortable(column)) {
            rowPanel.add(button);
        } else {
            rowPanel.add(Box.createHorizontalStrut(button.getPreferredSize().width));
        }
        rowPanel.add(label);
        rowPanel.add(Box.createHorizontalStrut(28));
        // The display combo, the sort combo and the toggle (or its strut) must stay the last three
        // components, because refresh removes them by position from the end.
        rowPanel.add(createDisplayCombo(template, column));
        rowPanel.add(createSortCombo(template, column));

        rowPanel.add((advancedPanel != null) ?
                toggle : Box.createHorizontalStrut(toggle.getPreferredSize().width));

        // Latched only when there is an editor and the filter is active in the template's filter.
        // The advanced panel created below copies this state as its initial visibility.
        toggle.setLatched((advancedPanel != null) &&
                filter.isActiveIn(template.getTemplate().ensureFilter()));

        setLayout(new VerticalStackLayout());
        setForeground(ColorUtils.FORE_COLOR);
        setOpaque(false);

        add(rowPanel);
        if (advancedPanel != null) {
            add(advancedFilterPanel = createAdvancedPanel(template));
        }
    }

    /**
     * Refreshes the filter and sort options of this panel
     * after its column has changed.
     */
    public void refresh() {
        filter = template.getFilter(column);
        sortList = template.getSortList(column).copy();

        boolean shouldAdd = false;
        // If the existing editor no longer fits (its filter is now unsupported or has a different
        // key), its settings are first merged into the template's filter via appendToFilter. That
        // way edits made in it are not lost when it is destroyed.
        if (advancedPanel != null && (
                !accepts(filter) ||
                !advancedPanel.getFilter().getKey().equals(filter.getKey()))) {
            // update the current filter and throw off the advanced panel
            template.getTemplate().setFilter(
                    advancedPanel.appendToFilter(
                            template.getTemplate().getFilter()));
            advancedPanel.destroy();
            advancedPanel = null;
            remove(advancedFilterPanel);
            advancedFilterPanel = null;
        }
        // remove toggle button (or its placeholder)
        rowPanel.remove(rowPanel.getComponentCount() - 1);
        // remove sort options
        rowPanel.remove(rowPanel.getComponentCount() - 1);
        // remove display options
        rowPanel.remove(rowPanel.getComponentCount() - 1);
        // An editor is created only when none remains. An editor whose key still matches is kept
        // as it is.
        if (accepts(filter)) {
            if (advancedPanel == null) {
                // A fresh toggle is needed because createAdvancedPanel adds its listener to
                // whatever getToggle returns.
                toggle = createToggle();

                advancedPanel = new FilterEditPanel(template, filter);
                advancedFilterPanel = createAdvancedPanel(template);
                shouldAdd = true;
            }
        }
        // insert new display and sort options
        rowPanel.add(createDisplayCombo(template,
                this.template.getTemplate().getColumns().findByColId(column.getColId())));
        rowPanel.add(createSortCombo(template,
                this.template.getTemplate().getColumns().findByColId(column.getColId())));
        rowPanel.add((advancedPanel != null) ?
                toggle : Box.createHorizontalStrut(toggle.getPreferredSize().width));

        toggle.setLatched((advancedPanel != null) &&
                filter.isActiveIn(template.getTemplate().ensureFilter()));

        // When the editor was kept, or none exists, nothing has to be added below the row.
        if (!shouldAdd) {
            return;
        }
        // a new advanced panel was created
        add(advancedFilterPanel);
        // A newly created editor starts hidden unless the toggle is latched.
        advancedFilterPanel.setVisible(getToggle().isLatched());

        advancedFilterPanel.invalidate();
    }


    // --- create the panel ---------------------------------------------------

    private SidecarToggleButton createToggle() {
        SidecarToggleButton toggle = new SidecarToggleButton(
                DateTimeTags.ADVANCED_FILTER.getText(), null);
        // GradientHighlightRenderer receives this panel as well as the toggle.
        toggle.setUI(new GradientHighlightRenderer(this, toggle));
        toggle.setBorder(new EmptyBorder(0, 5, 3, 5));
        return toggle;
    }

    private JLabel createTitleLabel(String text) {
        JtsLabel label = new ColumnHeaderRenderer(this, LABEL_WIDTH);
        label.setForeground(getForeground());
        label.setText(text);
        // The width is forced to LABEL_WIDTH while the label's own preferred height is kept.
        label.setPreferredSize(new Dimension(
                LABEL_WIDTH, label.getPreferredSize().height));
        label.setFont(SidecarFonts.FONT);
        return label;
    }

    private Component createValueLabel(String text, Dimension size) {
        JLabel l = new JLabel(text);
        l.setOpaque(true);
        l.setUI(new SidecarFieldSection$6(this));
        l.setPreferredSize(size);
        l.setBorder(new MatteBorder(1, 1, 1, 1,
                UIManager.getColor("SidecarComboBox.border")));
        l.setForeground(ColorUtils.FORE_COLOR);
        l.setBackground(ColorUtils.BACK_COLOR);
        return l;
    }

    /**
     * Returns a combo box which either allows to sort a column and/or
     * represents the current sort type.
     */
    private Component createSortCombo(
            ColumnContext template, Column column) {
        // Entries are NO_SORT, then each sort's type, then BOTH when exactly two sorts exist. For
        // example, a list of ASC and DESC gives NO_SORT, ASC, DESC, BOTH.
        ScannerSortList sortList = template.getSortList(column);

        Vector<Object> order = new Vector<Object>();
        order.add(SortType.NO_SORT);

        if (!sortList.isEmpty()) {
            for (Object sort : sortList) {
                order.add(((ScannerSort) sort).getSortType());
            }
            if (sortList.size() == 2) {
                order.add(SortType.BOTH);
            }
        }

        JtsComboBox combo =
            new DisplayTypeCombo();
        combo.setModel(new DefaultComboBoxModel<Object>(order));

    	// A single entry means the column has no sorts. The column's sort list is cleared and the
    	// fixed-sort label is returned.
    	if (order.size() == 1) {
            // no sort has yet been defined
            column.setSortList(null);
            order.add(SortType.ASC);
    	} else {
            // Only columns whose id is not 99 get an interactive combo; id 99 falls through to the
            // fixed-sort label.
            if (column.getColId() != 99) {
                // user may define a sort order.
                combo.setSelectedItem(getSortType(
                        template, column));
                SortComboListener listener = new SortComboListener(
                        this, template, combo, column);
                // keep the combo in sync with column changes of the template
                if (template.getTemplate().isProxy()) {
                    // refresh calls this again, so any previous refresher is removed before a new
                    // one is registered for the new combo.
                    if (this.templateListener != null) {
                        ((SidecarScannerTemplateProxy)template.getTemplate()).
                                removeListener(templateListener);
                    }
                    templateListener = new SortTypeRefresher(this, template, column, combo);
                    ((SidecarScannerTemplateProxy) template.getTemplate()).
                            addListener(templateListener);
                }
                // The listener is added after setSelectedItem, so the initial selection does not
                // trigger a sort change.
                combo.addActionListener(listener);

                return combo;
            }

            column.setSortList(null);
            order.add(SortType.ASC);
    	}

    	// display only.
        String text = DateTimeTags.FIXED_SORT.getText().toUpperCase();

        // The label takes the combo's preferred size, keeping the column where the combo would
        // sit.
        return createValueLabel(text,
                combo.getPreferredSize());

    }



    /**
     * Returns a combo box which allows to define the display type of
     * a column.
     */
    private Component createDisplayCombo(
            ColumnContext template, Column column) {
        // create a panel which controls the column display type
        DisplayTypeCombo pt =
                new DisplayTypeCombo();
        // Options: a visible column gets DISABLED only. Otherwise the column gets DATA, plus
        // INDICATOR and DATA_PLUS_INDICATOR if movable, plus DISABLED if not sortable.
        Vector<Object> displayType = new Vector<Object>();
        if (template.isVisible(column)) {
            displayType.add(DisplayType.DISABLED);
        } else {
            displayType.add(DisplayType.DATA);
            if (template.isMovable(column)) {
                displayType.add(DisplayType.INDICATOR);
                displayType.add(DisplayType.DATA_PLUS_INDICATOR);
            }
            if (!template.isSortable(column)) {
                displayType.add(DisplayType.DISABLED);
            }
        }
        pt.setModel(new DefaultComboBoxModel<Object>(displayType));

        // With only one option, a label showing that option replaces the combo.
        if (displayType.size() == 1) {
            // a single option is shown as a plain label
            displayType.add(DisplayType.INDICATOR);
            displayType.add(DisplayType.DATA_PLUS_INDICATOR);
            displayType.add(DisplayType.DISABLED);
            return createValueLabel(
                    displayType.get(0).toString(), pt.getPreferredSize());
        }

        // the column's display type is not offered: reset the column.
        if (!displayType.contains(column.getDisplayType())) {
            DisplayType type =
                    column.getDisplayType();
            // A type the combo does not offer falls back to DATA if it supports data display, and
            // to DISABLED otherwise.
            if (type.supportsDataDisplay()) {
                type = DisplayType.DATA;
            } else {
                type = DisplayType.DISABLED;
            }
            column.setDisplayType(type);
        }

        // The selection is set before the listener is attached, so it does not fire a display-type
        // change.
        pt.setSelectedItem(column.getDisplayType());
        pt.addActionListener(new DisplayTypeListener(
                this, pt, template, column));
        pt.setPreferredSize(new Dimension(
                SORT_DROPDOWN_WIDTH, pt.getPreferredSize().height));
        return pt;
    }

    /**
     * Returns the sort type of the column
     * @param template the template
     * @param column the column
     * @return the sort type.
     */
    private SortType getSortType(
            ColumnContext template, Column column) {
        // Reads the template's current columns by id rather than the given column. A missing
        // column, a null list or an empty list gives NO_SORT; one sort gives its type; two or more
        // give BOTH.
        Column col =
                template.getTemplate().getColumns().findByColId(column.getColId());
        ScannerSortList sortList = col == null ? null : col.getSortList();
        if (sortList == null) {
            return SortType.NO_SORT;
        } else if (sortList.isEmpty()) {
            return SortType.NO_SORT;
        } else if (sortList.size() == 1) {
            return ((ScannerSort) sortList.get(0)).getSortType();
        }

        return SortType.BOTH;
    }

    /**
     * Returns the panel which houses the advanced filter components.
     *
     * @param template the template
     *
     * @return the advanced filter panel or null, if there is no
     *         advanced panel.
     */
    private JPanel createAdvancedPanel(
            final ColumnContext template) {
        // Returns null with no editor, so callers may receive null.
        if (advancedPanel == null) return null;

        final JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        panel.setOpaque(false);
        panel.add(advancedPanel);

        SidecarToggleButton button = getToggle();
        // The toggle's action receives this wrapper so it can show or hide it.
        button.addActionListener(new ToggleFilterAction(
                this, panel, template));
        panel.setVisible(button.isLatched());

        // something to visually denote the section
        panel.setBorder(new ButtonTopBorder(toggle));
        return panel;
    }

    public void destroy() {
        // The cast relies on templateListener being set only when the template is a proxy.
        if (this.templateListener != null) {
            ((SidecarScannerTemplateProxy)template.getTemplate()).
                    removeListener(templateListener);
        }
        if (advancedPanel == null) return;
        advancedPanel.destroy();
    }

    // accessors for the listener classes of this panel

    static ScannerSortList getSortListOf(ColumnFilterPanel panel) {
        return panel.sortList;
    }

    static SortType getSortTypeOf(ColumnFilterPanel panel, ColumnContext template, Column column) {
        return panel.getSortType(template, column);
    }

    static FilterEditPanel getAdvancedPanelOf(ColumnFilterPanel panel) {
        return panel.advancedPanel;
    }

    static ColumnContext getTemplateOf(ColumnFilterPanel panel) {
        return panel.template;
    }

    static AbstractFilter getFilterOf(ColumnFilterPanel panel) {
        return panel.filter;
    }

}
