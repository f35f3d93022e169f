/*
 * Filter-edit callbacks for a sidecar column filter. getFilter gives the editor the context
 * template's filter and creates an empty filter first if there is none. applyFilter stores the
 * edited filter in the panel's template and, when the panel allows it, updates the chart range and
 * queues a repaint. The other callbacks do nothing or return null.
 */
package scanner.sidecar.vehicle;

import jutils.Logger;

import scanner.AdvancedFilter;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterEditListener;
import scanner.filter.ui.FilterDescriptor;
import scanner.permission.PermissionEvent;

/*
 * Слушатель изменений фильтра в панели фильтра sidecar.
 */
class SidecarFilterListener
    implements FilterEditListener
{

    SidecarFilterListener(FilterEditPanel fep, ColumnContext cc)
    {
        panel = fep;
        context = cc;
    }

    public PermissionEvent getPermission()
    {
        return null;
    }

    public void onFilterChanged(AdvancedFilter advancedfilter)
    {
    }

    public void applyFilter(AdvancedFilter advancedfilter, boolean flag)
    {
        // With the flag set, the panel's editor also receives the filter; the template is updated
        // in both cases.
        if(flag)
            FilterEditPanel.getEditor(panel).applyAdvancedFilter(advancedfilter);
        FilterEditPanel.getTemplate(panel).getTemplate().setFilter(advancedfilter);
        // The range update and the repaint happen only when the panel has a valid range and a
        // value; otherwise the filter is stored without a redraw.
        if(!panel.isValidRange() || !panel.hasValue())
        {
            return;
        } else
        {
            panel.updateChartRange();
            Logger.invokeLater(new RepaintTask(this));
            return;
        }
    }

    public AbstractFilter createFilter(FilterDescriptor descriptor)
    {
        return null;
    }

    public void onClose()
    {
    }

    public AdvancedFilter getFilter()
    {
        // Through ensureFilter the editor never receives null: a template without a filter first
        // gets a new empty AdvancedFilter stored in it.
        return context.getTemplate().ensureFilter().copy();
    }

    public void onValidationError()
    {
        Logger.logError("Sidecar filter validation error");
    }

    final FilterEditPanel panel;
    final ColumnContext context;
}
