/*
 * Deletes a selection, with a separate check for whether deletion is allowed.
 */
package trader.common.data;

import pelbetec.selection.CompleteFiltersTask;

public interface SelectionDeleter {
    void delete(CompleteFiltersTask selection);

    boolean canDelete(CompleteFiltersTask selection);
}
