// Small stand-in for the outside library com.ib.jolt.ref.contract (asset type tests).
package com.ib.jolt.ref.contract;

/**
 * Tests on a contract's asset type (its security type's key).
 */
public final class Contract {

    private Contract() {
    }

    /** Options, futures options and warrants price like an option. */
    public static boolean isLikeOpt(String assetType) {
        return "OPT".equals(assetType) || "FOP".equals(assetType) || "WAR".equals(assetType);
    }
}
