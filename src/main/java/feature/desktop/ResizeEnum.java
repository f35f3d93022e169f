package feature.desktop;

public class ResizeEnum {

	public static final ResizeEnum ALLOW_BOTH = new ResizeEnum();
	public static final ResizeEnum ALLOW_X = new ResizeEnum();
	public static final ResizeEnum ALLOW_Y = new ResizeEnum();
	public static final ResizeEnum NONE = new ResizeEnum();
}
