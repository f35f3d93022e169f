package trader.cm;

import jalrotor.AccountListener;

/**
 * The accounts' trade data: its handlers are told of the accounts' values, and it converts
 * currencies to the base currency.
 */
public interface TradeDataModel {

	void addHandler(AccountListener handler);

	double getExchangeRate(String currency);
}
