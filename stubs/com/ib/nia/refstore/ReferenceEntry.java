// Small stand-in for the outside library com.ib.nia (reference store entries).
package com.ib.nia.refstore;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The reference contract remembered for an underlying.
 */
public final class ReferenceEntry {

    private final ContractID reference;

    public ReferenceEntry(ContractID reference) {
        this.reference = reference;
    }

    public ContractID getReference() {
        return reference;
    }

    public String toString() {
        return "ref=" + reference;
    }
}
