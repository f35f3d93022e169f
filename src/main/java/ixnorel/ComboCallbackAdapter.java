/*
 * Passes each forward callback's cache flag, with the owning task, on to
 * ApplyFiltersTask.handleResult.
 */
package ixnorel;

class ComboCallbackAdapter implements HideColumnsTransition {
    final ApplyFiltersTask owner;

    ComboCallbackAdapter(ApplyFiltersTask task) {
        this.owner = task;
    }

    public void forward(boolean fromCache) {
        ApplyFiltersTask.handleResult(this.owner, fromCache);
    }
}
