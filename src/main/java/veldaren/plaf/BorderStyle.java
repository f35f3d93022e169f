package veldaren.plaf;

public class BorderStyle {

	public static int ALTERNATE;
	public static int STANDARD;
}
