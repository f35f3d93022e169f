package jclient.selectmenu;

import jfix.SecurityType;

/**
 * What a contract selection menu is for, and which security types it offers.
 */
public enum ContractMenuFlavour {
    TIME_AND_SALES(SecurityType.STOCK, SecurityType.OPTION, SecurityType.FUTURE, SecurityType.CASH),
    EQUITY_RESEARCH(SecurityType.STOCK),
    REFERENCE_CONTRACT(SecurityType.STOCK, SecurityType.FUTURE, SecurityType.CASH),
    COMPANY_SELECTOR_FOR_NEWS(SecurityType.STOCK);

    private final SecurityType[] includedTypes;

    ContractMenuFlavour(SecurityType... includedTypes) {
        this.includedTypes = includedTypes;
    }

    public SecurityType[] includedTypes() {
        return includedTypes.clone();
    }
}
