/*
 * Ordered list of strings held as XML through indexed property keys. It uses the same item_N
 * scheme as the portfolio list, but stores the strings directly.
 */
package belvalio.greekportfolio;

import com.ib.jolt.util.PropertiesUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.SortedMap;
import java.util.TreeMap;

import jxmlable.ListOfXmlables;

/**
 * List of singular String stored in property list.
 *
 */
public class StringList extends ArrayList implements ListOfXmlables {
	private static final String ITEM_PREFIX = "item_";

	public static String toXml(StringList target) {
		if (target == null)
			return null;

		Properties props = new Properties();

		for (int i = 0, n = target.size(); i < n; i++) {
			StringBuilder buf = new StringBuilder(ITEM_PREFIX);
			buf.append(i);
			// Elements must be Strings, and a null element makes setProperty throw because
			// Properties cannot hold null values.
			props.setProperty(buf.toString(), (String) target.get(i));
		}
		return PropertiesUtils.propsToXml(props, "");
	}

	public static StringList fromXml(String xml) {
		if (xml == null)
			return null;

		Properties props = PropertiesUtils.xmlToProps(xml);
		int itemPrefixLength = ITEM_PREFIX.length();
		// The TreeMap orders entries by the integer after the prefix, e.g. keys item_2, item_10,
		// item_0 come back as indices 0, 2, 10. Any key without a numeric suffix makes
		// Integer.valueOf throw.
		SortedMap sortedList = new TreeMap();
		for (Iterator i = props.entrySet().iterator(); i.hasNext();) {
			Map.Entry prop = (Map.Entry) i.next();
			String key = (String) prop.getKey();
			String value = (String) prop.getValue();

			sortedList.put(Integer.valueOf(key.substring(itemPrefixLength)),
					value);
		}
		StringList target = new StringList();
		target.addAll(sortedList.values());
		return target;
	}

	/**
	 * No XML tag for this structure.
	 */
	public String getXmlTag() {
		return null;
	}

	public Class getItemClass() {
		return String.class;
	}
}
