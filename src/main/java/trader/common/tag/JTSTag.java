package trader.common.tag;

public class JTSTag {

	public static final JTSTag ALL = new JTSTag();
	public static final JTSTag ITEM_PAIR = new JTSTag();
	public static final JTSTag NONE = new JTSTag();
	public static final JTSTag OTHER = new JTSTag();
	public static final JTSTag PLURAL_COUNT = new JTSTag();
	public static final JTSTag SINGLE_COUNT = new JTSTag();

	public String format(String[] p0) {
		return null;
	}

	public String text() {
		return null;
	}
}
