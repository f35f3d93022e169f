package jalrorio;

import jsecdef.SecurityDefinition;

/**
 * Takes a contract that was asked for, with its market data as it stood when it arrived.
 */
public interface ContractRequestHandler {

    void handleRequest( SecurityDefinition contract, MarketData marketData );
}
