package talrenex;

public class FixText {
	public static <R> R describe(char a0, Object a1, Object a2, Object a3) {
		return null;
	}
}
