package jalrorio;

/**
 * The legs of a combo as the option tools read them: their number and each leg in order.
 */
public interface Combo extends Iterable {

    int size();

    ContractRecord getLeg( int i );
}
