package feature.namedef;

import belvalio.NamedDefaultKey;

public class NamedDefaults {
	/** True when the key was chosen for the values the holder has now. */
	public static boolean matches(Object a0, Object a1) {
		return a0 instanceof NamedDefaultKey && java.util.Objects.equals(((NamedDefaultKey) a0).getValues(), a1);
	}
}
