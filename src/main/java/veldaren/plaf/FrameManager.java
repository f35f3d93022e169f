package veldaren.plaf;

public class FrameManager {

	public static Object getInstance() {
		return null;
	}
}
