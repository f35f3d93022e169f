package jfix;

public class FieldEncoder {
	public static <R> R writeInt(StringBuilder a0, int a1, int a2) {
		return null;
	}

	public static <R> R writeString(StringBuilder a0, int a1, String a2) {
		return null;
	}

	public static <R> R writeField(StringBuilder a0, int a1, String a2) {
		return null;
	}
}
