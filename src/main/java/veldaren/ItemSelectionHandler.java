package veldaren;

import feature.selector.menu.SelectorMenuItem;

/**
 * Implemented by the object that can receive selection events.
 * */
public interface ItemSelectionHandler
{
    /**
     * Called when the selector is shown; onHide is its counterpart.
     */
    public abstract void onShow();

    public abstract void onHide();

    public abstract void onItemAdded(SelectorMenuItem selectormenuitem);

    public abstract void onItemRemoved(SelectorMenuItem selectormenuitem);
}
