package jclient;

/**
 * A row of an account's cash.
 */
public interface CashRow {
	double getCash();
}
