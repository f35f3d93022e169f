package jalrorio;

/**
 * The legs of a combo contract, in order.
 */
public interface ComboLegs {
    int size();

    ContractRecord get( int i );
}
