// Small stand-in for the outside library riskfeed (the attributes of a contract's parameters).
package riskfeed.api;

/**
 * Names of the extended attributes of a contract's parameters.
 */
public final class ContractParameterDescriptors {
    public static final String MULTIPLIER = "multiplier";

    private ContractParameterDescriptors() {
    }
}
