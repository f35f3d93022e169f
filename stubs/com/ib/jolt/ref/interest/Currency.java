// Small stand-in for the outside library com.ib.jolt.ref.interest (a currency by its code).
package com.ib.jolt.ref.interest;

/**
 * A currency by its three-letter code; two of the same code are equal.
 */
public final class Currency {

    private final String code;

    public Currency(String code) {
        this.code = code == null ? "" : code.toUpperCase();
    }

    public String getCode() {
        return code;
    }

    public boolean equals(Object o) {
        return o instanceof Currency && ((Currency) o).code.equals(code);
    }

    public int hashCode() {
        return code.hashCode();
    }

    public String toString() {
        return code;
    }
}
