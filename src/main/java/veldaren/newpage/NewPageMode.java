package veldaren.newpage;

public class NewPageMode {

	public static void setActive(boolean p0) {
	}
}
