/*
 * View of one market record: contract id, symbol and exchange, whether it is active, listener
 * registration, and setting or refreshing single fields.
 */
package jclient.record;

import jclient.RecordListener;

import jfix.ConidExchangePair;

public interface RecordView {
	int getConid();
	String getSymbol();
	ConidExchangePair getConidExchange();
	String getExchange();
	boolean isActive();
	void addListener(RecordListener listener);
	void removeListener(RecordListener listener);
	void setValue(RecordField field, int value);
	void update(RecordField field);
}
