package ixnorel;

/**
 * A market data request of an outside program (type 1): version, request id, the contract (conid
 * from version 9, symbol, type, expiry, strike, right, multiplier from 5, exchange, primary
 * exchange from 4, currency, local symbol from 2, combo legs from 3), the combo extension from 8,
 * the generic tick list from 6 and the snapshot flag from 7; read and served as a
 * ComboMarketDataRequest.
 */
class Type1Handler extends ComboMarketDataRequest {

   Type1Handler(Connection connection) {
      super(connection);
   }
}
