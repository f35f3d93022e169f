package feature.namedef;

import belvalio.NamedDefaultKey;

public class NamedDefaults {
	/** True when the key was chosen for the values the holder has now. */
	public static boolean matches(Object key, Object values) {
		return key instanceof NamedDefaultKey && java.util.Objects.equals(((NamedDefaultKey) key).getValues(), values);
	}
}
