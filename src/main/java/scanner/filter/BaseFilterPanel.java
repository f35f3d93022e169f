package scanner.filter;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Box;
import javax.swing.JLabel;

import scanner.ScannerFilterPanel;
import scanner.filter.ui.FilterDescriptor;
import scanner.permission.PermissionEvent;

/**
 * One filter's row in a scanner's filter grid: its label in the first column, then what the
 * subclass adds at the context's current row. The row's editors are enabled while the scan
 * parameters offer the filter.
 */
public abstract class BaseFilterPanel
{
    private final FilterContext context;
    private final FilterDescriptor descriptor;
    private final List components = new ArrayList();

    protected BaseFilterPanel(FilterContext context, FilterDescriptor descriptor, String label)
    {
        this.context = context;
        this.descriptor = descriptor;
        JLabel caption = new JLabel(label != null ? label : descriptor.getLabel());
        context.getScannerPanel().add(caption, new GridBagConstraints(0, context.getRow(), 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(1, 2, 1, 4), 0, 0));
    }

    protected abstract void onFilterSet(AbstractFilter filter);

    protected abstract void refreshFilter();

    public ScannerFilterPanel getScannerPanel()
    {
        return context.getScannerPanel();
    }

    public FilterDescriptor getDefinition()
    {
        return descriptor;
    }

    protected void addComponent(Component component, GridBagConstraints constraints)
    {
        components.add(component);
        context.getScannerPanel().add(component, constraints);
    }

    /** The rest of the row stays empty, so the row keeps its cells at the leading side. */
    protected void finishRow()
    {
        context.getScannerPanel().add(Box.createHorizontalGlue(), new GridBagConstraints(GridBagConstraints.RELATIVE, context.getRow(),
                GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    public void applyPermission(PermissionEvent event)
    {
        boolean offered = event == null || event.getResponse() == null
                || event.getResponse().getFilterList().findFilter(descriptor.getKey()) != null;
        for (Iterator it = components.iterator(); it.hasNext();)
            ((Component) it.next()).setEnabled(offered);
    }

    /** A number field's format when it names none. */
    protected static String getDefaultFormat(FilterDescriptor descriptor)
    {
        return "#,##0.##";
    }

    /** The unit shown after a value when the field names none: % for a percent filter. */
    protected static String getDefaultSuffix(FilterDescriptor descriptor)
    {
        String label = descriptor.getLabel();
        return label != null && label.indexOf('%') >= 0 ? "%" : null;
    }
}
