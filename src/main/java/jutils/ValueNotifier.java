/*
 * Runnable that converts the stored source with ValueConverter only when it runs, then passes the
 * key and the converted value to the dispatcher's listener.
 */
package jutils;

import jalrotor.models.ValueConverter;

class ValueNotifier implements Runnable {
	final Object key;
	final ValueSource source;
	final ValueDispatcher owner;
	
	ValueNotifier(ValueDispatcher owner, Object key, ValueSource source) {
		this.owner = owner;
		this.key = key;
		this.source = source;				
	}
	
	public void run() {
		ValueDispatcher.getListener(owner).valueChanged(key, ValueConverter.convert(source));
	}	
}
