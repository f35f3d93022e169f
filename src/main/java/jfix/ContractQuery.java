package jfix;

import jutils.Validatable;

/**
 * The answer to a contract lookup by text: the contracts found.
 */
public class ContractQuery implements Validatable {

    private final String text;
    private final ContractEntry[] contracts;

    public ContractQuery(String text, ContractEntry[] contracts) {
        this.text = text;
        this.contracts = contracts == null ? new ContractEntry[0] : contracts;
    }

    public String getText() {
        return text;
    }

    public int resultCount() {
        return contracts.length;
    }

    public ContractEntry[] getContracts() {
        return contracts.clone();
    }

    public boolean isValid() {
        return contracts.length > 0;
    }
}
