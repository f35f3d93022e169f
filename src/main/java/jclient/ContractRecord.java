package jclient;

public interface ContractRecord {
    void fireChanged();

    int getConid();

    ErrorCodes getContract();

    ContractRecord getReference();

    public static boolean isSpecialContract(ContractRecord contractRecord) {
        return false;
    }

    void setIndexFuturePremium(double value);

    jfix.SecurityType getType();

    int getMultiplier();

    boolean isInactive();

    MarketRecords getRecords();

    MarketRecord getMainRecord();
}
