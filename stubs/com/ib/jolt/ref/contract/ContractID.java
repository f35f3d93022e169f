// Small stand-in for the outside library com.ib.jolt.ref.contract (contract identifiers).
package com.ib.jolt.ref.contract;

/**
 * Identifies a contract by its contract id. Two ids of the same contract are equal.
 */
public final class ContractID implements Comparable<ContractID> {

    private final int conid;

    public ContractID(int conid) {
        this.conid = conid;
    }

    public int getConid() {
        return conid;
    }

    public int compareTo(ContractID o) {
        return Integer.compare(conid, o.conid);
    }

    public boolean equals(Object o) {
        return o instanceof ContractID && ((ContractID) o).conid == conid;
    }

    public int hashCode() {
        return conid;
    }

    public String toString() {
        return String.valueOf(conid);
    }
}
