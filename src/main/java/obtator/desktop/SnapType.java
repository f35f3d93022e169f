package obtator.desktop;

public class SnapType {

	public static int SET_VISIBLE;
	public static int SNAP;
}
