package jclient.record;

/**
 * A quote view over a product's data (see ProductDataView); values it does not report read as
 * empty.
 */
public interface Transition extends FinishFiltersTask {
}
