/*
 * Visitor that raises a shared AtomicBoolean when any visited quote record has a pending update;
 * it only ever sets true, so the caller must start it false.
 */
package jclient.record;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.QuoteRecord;

import jutils.Visitor;

class FlagSetter implements Visitor {

	final AtomicBoolean flag;  
	final RecordHub owner;

	FlagSetter(RecordHub owner, AtomicBoolean flag) {
		this.owner = owner;
		this.flag = flag;
	}
	
	public void visit(QuoteRecord rec) {
		if (rec.hasPendingUpdate()) {
			flag.set(true);
		}				
	}
	
	public void visit(Object object) {
		visit((QuoteRecord)object);			
	}
}
