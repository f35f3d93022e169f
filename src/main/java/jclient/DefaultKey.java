package jclient;

import belvalio.NamedDefaultKey;
import belvalio.OrderDefault;

public class DefaultKey extends NamedDefaultKey {
	/** The key each holder has now (DefaultKeyHolder.getDefaultKey / setDefaultKey). */
	static final java.util.Map<Object, DefaultKey> HELD = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<Object, DefaultKey>());

	private boolean used;

	public DefaultKey() {
	}

	public DefaultKey(OrderDefault orderDefault, Object values) {
		super(orderDefault, values);
	}

	/** The key's default went into an order. */
	public <R> R markUsed() {
		used = true;
		return null;
	}

	public boolean isUsed() {
		return used;
	}
}
