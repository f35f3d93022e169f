package jclient;

public interface ContractRecord {
    void fireChanged();

    int getConid();

    ErrorCodes getContract();

    ContractRecord getReference();

    /** Special contracts (no contract id yet, e.g. a combo being built) have no own market data. */
    public static boolean isSpecialContract(ContractRecord contractRecord) {
        return contractRecord == null || contractRecord.getConid() <= 0;
    }

    void setIndexFuturePremium(double value);

    jfix.SecurityType getType();

    int getMultiplier();

    boolean isInactive();

    MarketRecords getRecords();

    MarketRecord getMainRecord();
}
