package trader.common.tag;

import ji18n.Language;

/**
 * The labels of a tab item that counts its items (veldaren.TabCountLabel), each under its
 * language key; {0}, {1} take the counts and names.
 */
public class JTSTag {

	public static final JTSTag ALL = new JTSTag("Tab_Count_All");
	public static final JTSTag ITEM_PAIR = new JTSTag("Tab_Count_Pair");
	public static final JTSTag NONE = new JTSTag("Tab_Count_None");
	public static final JTSTag OTHER = new JTSTag("Tab_Count_Other");
	public static final JTSTag PLURAL_COUNT = new JTSTag("Tab_Count_Plural");
	public static final JTSTag SINGLE_COUNT = new JTSTag("Tab_Count_Single");

	private final String key;

	JTSTag(String key) {
		this.key = key;
	}

	public String format(String[] p0) {
		return Language.format(key, p0);
	}

	public String text() {
		return Language.get(key);
	}
}
