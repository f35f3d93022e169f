package veldaren.wintab;

import jclient.ErrorCodes;

public interface WintabModel
    extends WintabObservable
{

    /**
     * Returns active item of the model.
     */
    ErrorCodes getSelection();

    /**
     * Sets the active item of the model.
     *
     * @param contract item to set active.
     */
    void setSelection(ErrorCodes contract);

    /**
     * WintabTab.supportsSelection asks this to decide whether the model can take the item.
     */
    boolean isSelectionValid(ErrorCodes contract);

}
