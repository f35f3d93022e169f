package jfix;

import jsecdef.SecurityDefinition;

/**
 * One contract a contract query found: its definition, and the contracts that depend on it.
 */
public class ContractEntry {

    private final SecurityDefinition definition;
    private final ContractQuery dependents;

    public ContractEntry(SecurityDefinition definition, ContractQuery dependents) {
        this.definition = definition;
        this.dependents = dependents;
    }

    public SecurityDefinition getDefinition() {
        return definition;
    }

    public boolean isOfType(SecurityType type) {
        return definition.getSecType() == type;
    }

    /** The contracts that depend on this one (derivatives the query found with it), or null. */
    public ContractQuery getDependents() {
        return dependents;
    }
}
