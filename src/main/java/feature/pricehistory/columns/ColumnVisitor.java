/*
 * Callback that ColumnSet calls for its columns one at a time, for example to bind market context.
 */
package feature.pricehistory.columns;

import jhmds.settings.IConfigurableColumn;

public interface ColumnVisitor {
    void configure( IConfigurableColumn c);
}
