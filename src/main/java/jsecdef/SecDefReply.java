package jsecdef;

/**
 * Reply to a definition query: the contracts found.
 */
public class SecDefReply {

    private final Contract2 contracts;

    public SecDefReply(Contract2 contracts) {
        this.contracts = contracts == null ? new Contract2() : contracts;
    }

    public Contract2 getContracts() {
        return contracts;
    }

    public Contract2 getDefinitions() {
        return contracts;
    }
}
