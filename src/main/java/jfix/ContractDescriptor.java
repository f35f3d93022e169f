package jfix;

import jibtypes.ExchangeGroup;

/**
 * What a trading hours request needs to know of a contract: its id, symbol and type, the
 * exchanges it trades on and the exchange parameter the server gave it.
 */
public interface ContractDescriptor {

    int getConid();

    String getSymbol();

    SecurityType getSecurityType();

    /** The exchanges it trades on, "," between them. */
    String getTradingExchanges();

    /** The server's id of its exchange's trading schedule, or null. */
    String getExchangeParamId();

    /** What tells it apart from other contracts in a request key. */
    String getContractKey();

    /** The group of exchanges it trades on, or null. */
    ExchangeGroup getExchangeGroup();
}
