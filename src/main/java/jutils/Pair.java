/*
 * Immutable, serializable pair of a key string and a value string. isComplete requires both parts
 * to be non-empty according to Logger.isNotEmpty, and equals compares both through
 * Logger.stringsEqual. hashCode uses only the key, so pairs that differ only in value share a hash
 * code.
 */
package jutils;

import java.io.Serializable;

public class Pair implements Serializable {
	private final String key;

	public String getKey() {
		return key;
	}

	private final String value;

	public String getValue() {
		return value;
	}

	public Pair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public boolean isComplete() {
		boolean complete = Logger.isNotEmpty(this.key);
		if (Logger.controlFlag == 0) {
			if (!complete)
				return false;
			complete = Logger.isNotEmpty(this.value);
		}
		return complete;
	}

	@Override
	public String toString() {
		return "Pair: m_key [" + this.key + "], m_value [" + this.value + "]";
	}

	@Override
	public boolean equals(Object obj) {
		if (Logger.controlFlag == 0) {
			if (obj == this)
				return true;
			if (!(obj instanceof Pair))
				return false;
		}
		Pair other = (Pair) obj;
		boolean equal = Logger.stringsEqual(this.key, other.key);
		if (Logger.controlFlag == 0) {
			if (!equal)
				return false;
			equal = Logger.stringsEqual(this.value, other.value);
		}
		return equal;
	}

	@Override
	public int hashCode() {
		// A null key hashes to 0.
		return this.key == null ? 0 : this.key.hashCode();
	}
}
