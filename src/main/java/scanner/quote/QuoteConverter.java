package scanner.quote;

import jclient.ContractFactory;
import jclient.ErrorCodes;

import jsecdef.SecurityDefinition;

/**
 * Turns a security definition into the contract a scanner row shows, keyed as the definition.
 */
public class QuoteConverter {
    public ErrorCodes convert(SecurityDefinition definition) {
        ErrorCodes contract = new ContractFactory().create(definition);
        contract.setKey(definition.getKey());
        return contract;
    }
}
