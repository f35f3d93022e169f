package veldaren.plaf;

public class BorderStyle {

	public static final BorderStyle ALTERNATE = new BorderStyle();
	public static final BorderStyle STANDARD = new BorderStyle();
}
