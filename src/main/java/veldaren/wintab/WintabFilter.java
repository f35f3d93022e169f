package veldaren.wintab;

import jclient.ErrorCodes;

/**
 * Optional model capability, and models without it accept every selection in
 * WintabTab.acceptsSelection.
 */
public interface WintabFilter {

    /**
     * Provides ability to filter the item.
     *
     * @param contract selection
     * @return true if the filter is accepting selection
     */
    boolean accepts(ErrorCodes contract);

}
