package scanner.permission;

import scanner.ScanParameterResponse;
import scanner.filter.AbstractFilter;
import scanner.filter.ui.IFilterUI.FilterView;

/**
 * Whether a filter may be scanned with, and how its editor marks that: an advanced filter is
 * always marked, a dynamic one while the scan parameters the user may scan with leave it out.
 */
public class PermissionChecker
{
    private final AbstractFilter filter;
    private final DecorationSettings settings = new DecorationSettings();

    public PermissionChecker(AbstractFilter filter)
    {
        this.filter = filter;
    }

    /** True when the event's scan parameters offer the filter (no parameters yet: offered). */
    public boolean isPermitted(PermissionEvent event)
    {
        if (event == null || event.getResponse() == null)
            return true;
        ScanParameterResponse response = event.getResponse();
        return response.getFilterList().findFilter(filter.getKey()) != null;
    }

    public DecorationSettings getDecorationSettings()
    {
        return settings;
    }

    public class DecorationSettings
    {
        /** The mark that stays whatever the permissions: the filter is an advanced one. */
        public boolean decoration()
        {
            return !filter.isActiveIn(FilterView.STANDARD);
        }

        /**
         * The mark that follows the permissions: with no event, whether the filter has one at all
         * (it is dynamic); with one, whether the event's parameters leave the filter out.
         */
        public boolean dynamicDecoration(PermissionEvent event)
        {
            if (filter.isStatic())
                return false;
            return event == null || !isPermitted(event);
        }
    }
}
