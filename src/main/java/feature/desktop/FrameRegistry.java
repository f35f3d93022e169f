package feature.desktop;

public class FrameRegistry {

	public static Object hostOf(FrameRegistry p0) {
		return null;
	}
}
