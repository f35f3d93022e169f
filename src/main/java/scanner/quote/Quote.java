package scanner.quote;

import jclient.ErrorCodes;

/**
 * One scanner row's quote: the contract it stands for, updated as its definition and ticks come.
 */
public class Quote {
    private final String key;
    private ErrorCodes contract;
    private int updates;

    public Quote(ErrorCodes contract) {
        this.key = contract.getKey();
        this.contract = contract;
    }

    public String getKey() {
        return key;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public int getUpdateCount() {
        return updates;
    }

    /**
     * The update of the same key replaces the contract the quote shows.
     */
    public void update(ErrorCodes update) {
        contract = update;
        updates++;
    }
}
