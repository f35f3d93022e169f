package feature.namedef;

public class NamedDefaults {
	public static boolean matches(Object a0, Object a1) {
		return false;
	}
}
