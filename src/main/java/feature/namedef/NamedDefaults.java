package feature.namedef;

public class NamedDefaults {
	public static <R> R matches(Object a0, Object a1) {
		return null;
	}
}
