package veldaren.newpage;

public class NewPageMode {
	private static boolean active;

	public static void setActive(boolean p0) {
		active = p0;
	}
}
