/*
 * Builds an HTML table of at most ten symbol and weight pairs from a list of weight entries,
 * ordered by DescendingValueComparator. An empty list yields null instead of HTML.
 */
package trader.rebalance.portfolio;

import java.util.Collections;
import java.util.List;

import ji18n.Language;

import trader.common.tag.Tags;

final class TopWeightsSummary {
    /**
     * This is the list passed to the constructor itself, so sorting reorders the caller's list
     * too.
     */
    private final List items;

    TopWeightsSummary(final List items)
    {
        this.items = items;
    }

    @Override
    public String toString()
    {
        return items.toString();
    }

    private void sortItems()
    {
        Collections.sort( items, new DescendingValueComparator( this));
    }

    String summaryHtml()
    {
        // Callers must handle null here; no empty table is produced.
        if (items.isEmpty())
        {
            return null;
        }

        sortItems();
        return buildHtml();
    }

    private String buildHtml()
    {
        final StringBuilder summary = new StringBuilder();
        summary.append("<html><table>");
        summary.append("\n");
        summary.append( String.format( "<tr align=\"right\"><th>%s</th><th>%s</th></tr>", Tags.SYMBOL.label(), Language.get("Current_%")));
        summary.append("\n");
        // The loop stops at ten rows or at the end of the list, so 3 items give 3 rows and 15
        // items give 10.
        for (int i = 0; i < 10; i++)
        {
            if (i < items.size())
            {
                final WeightEntry item = (WeightEntry) items.get( i);

                // The weight is printed with two decimals, for example 12.5 as "12.50", using the
                // default locale's decimal separator.
                summary.append( String.format("<tr align=\"right\"><td>%s</td><td>%.2f</td></tr>", WeightEntry.symbolOf(item), WeightEntry.weightOf(item)));
            }
            else
            {
                break;
            }

            summary.append("\n");
        }
        summary.append("</table></html>");
        return summary.toString();
    }
}
