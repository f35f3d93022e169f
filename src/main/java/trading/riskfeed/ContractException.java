package trading.riskfeed;

/**
 * A contract's risk could not be built.
 */
public class ContractException extends Exception {

    public ContractException(String message) {
        super(message);
    }
}
