package portfolio.model;

import java.util.Map;

/**
 * Receives the base currency value of one unit of each contract, by conid.
 */
interface DlvCallback {

    void onResult(Map values);
}
