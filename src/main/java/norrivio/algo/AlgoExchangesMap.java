package norrivio.algo;

import java.util.HashMap;

/**
 * The algo exchanges of an order's contracts, by contract key.
 */
public class AlgoExchangesMap extends HashMap<String, AlgoExchanges> {
}
