package scanner.quote;

import jclient.ContractFactory;
import jclient.ErrorCodes;

import jsecdef.SecurityDefinition;

import scanner.Contract;

/**
 * A contract a scan returned, with the contract record its quotes and ticks are kept on.
 */
public class ScanTarget {
    private final Contract contract;
    private final ErrorCodes errorCodes;

    public ScanTarget(Contract contract) {
        this.contract = contract;
        SecurityDefinition definition = new SecurityDefinition();
        definition.setConid(contract.getContractID());
        this.errorCodes = new ContractFactory().create(definition);
    }

    public Contract getContract() {
        return contract;
    }

    public ErrorCodes getErrorCodes() {
        return errorCodes;
    }

    public int getConid() {
        return contract.getContractID();
    }
}
