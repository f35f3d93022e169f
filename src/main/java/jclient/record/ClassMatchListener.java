package jclient.record;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.QuoteRow;

import jutils.UpdateListener;

/** Listener that flags when a row of a given class is seen */
class ClassMatchListener implements UpdateListener<QuoteRow> {
	final Class targetClass;
	final AtomicBoolean matched;
	final ClassWatcher owner;

	ClassMatchListener( ClassWatcher owner, Class targetClass, AtomicBoolean matched) { 
		this.owner = owner;
		this.targetClass = targetClass;
		this.matched = matched;
	}

	@Override
	public void onUpdate( QuoteRow t) {
		// This only ever sets the flag to true. Clearing it is left to the owner of the
		// AtomicBoolean.
		if (t.isOfType( targetClass)) matched.set( true);
	}
}
