package jclient;

import belvalio.NamedDefaultKey;

public class DefaultKey extends NamedDefaultKey {
	public <R> R markUsed() {
		return null;
	}
}
