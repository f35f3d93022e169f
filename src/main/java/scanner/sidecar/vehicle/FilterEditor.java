package scanner.sidecar.vehicle;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import scanner.AdvancedFilter;
import scanner.filter.AbstractFilter;
import scanner.filter.ui.FilterUi;

import trader.common.PriceException;

/**
 * Editor section containing filter options for a specific column
 * within the template.
 */
public abstract class FilterEditor extends JPanel {

    /**
     * The ui filter.
     */
    private final AbstractFilter filter;

    /**
     * The advanced filter.
     */
    private final AdvancedFilter advancedFilter;

    /**
     * The template.
     */
    private final ColumnContext template;

    /**
     * Returns the filter.
     *
     * @return the filter
     */
    public AbstractFilter getFilter() {
        return filter;
    }

    /**
     * Returns the advanced filter controlled by this panel
     *
     * @return the advanced filter
     */
    public AdvancedFilter getAdvancedFilter() {
        return advancedFilter;
    }

    /**
     * Implement to perform an action to apply the advanced filter settings.
     *
     * @param filter the filter to be applied.
     */
    abstract void applyAdvancedFilter(AdvancedFilter filter);


    /**
     * Creates a new section editor.
     *
     * @param ssc            the parent template
     * @param filter         the filter to be loaded
     * @param advancedFilter the advanced filter
     */
    public FilterEditor(
            ColumnContext ssc,
            AbstractFilter filter,
            AdvancedFilter advancedFilter) {
        this.filter = filter;
        this.advancedFilter = advancedFilter;
        this.template = ssc;
        // Sub-editors are laid out left to right in one row.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    }

    /**
     * Applies the settings of the filter ui to the advanced filter.
     *
     * @param filterUi the associated filter ui
     * @param filter the filter
     */
    protected void applyTo(final FilterUi filterUi, AdvancedFilter filter) {
        // A PriceException is swallowed, so callers get no signal whether the ui settings reached
        // the advanced filter.
        try {
            filterUi.applyTo(filter);
        } catch (PriceException e) {
            // errors are ignored here
        }
    }

    public void addFocusListeners(Component component[]) {
        // Each component gets its own FilterFocusListener on this editor; a null array or element
        // throws NullPointerException.
        for (int i = 0; i < component.length; i++) {
            component[i].addFocusListener(new FilterFocusListener(this));
        }
    }

    // accessor for the listener classes of this editor
    static ColumnContext getTemplateOf(FilterEditor editor) {
        // The template this editor was created with; never reassigned.
        return editor.template;
    }

}
