package obtator.desktop;

public class SnapType {

	public static final SnapType SET_VISIBLE = new SnapType();
	public static int SNAP;
}
