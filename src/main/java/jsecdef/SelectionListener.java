package jsecdef;

import jclient.RowEvent;
import jclient.TickerRequest;

/** Told when contracts are chosen for a row of a grid. */
public interface SelectionListener {

    void onSelection(RowEvent event, Contract2 contracts, TickerRequest request);
}
