/*
 * Stores an ordered list of portfolio items as XML. Each item is serialized on its own and kept as
 * a property value under an indexed key, and reading parses that index back to restore the order.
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
 * Portfolio list stored in property list.
 *
 */
public class GreekPortfolioList extends ArrayList implements ListOfXmlables {
	private static final String ITEM_PREFIX = "item_";

	public static String toXml(GreekPortfolioList target) {
		if (target == null)
			return null;

		Properties props = new Properties();

		// Keys are item_0, item_1, and so on in list order; each element must be a
		// GreekPortfolioItem or the cast fails.
		for (int i = 0, n = target.size(); i < n; i++) {
			StringBuilder buf = new StringBuilder(ITEM_PREFIX);
			buf.append(i);
			String itemXml = GreekPortfolioItem
					.toXml((GreekPortfolioItem) target.get(i));
			props.setProperty(buf.toString(), itemXml);
		}
		return PropertiesUtils.propsToXml(props, "");
	}

	public static GreekPortfolioList fromXml(String xml) {
		if (xml == null)
			return null;

		Properties props = PropertiesUtils.xmlToProps(xml);
		int itemPrefixLength = ITEM_PREFIX.length();
		// Properties iterate in no fixed order, so entries go into a TreeMap keyed by the numeric
		// suffix, which puts item_10 after item_9 rather than after item_1. Every key must end in
		// an integer after the prefix, and gaps between indices are closed up.
		SortedMap sortedList = new TreeMap();
		for (Iterator i = props.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			String key = (String) entry.getKey();
			String itemXml = (String) entry.getValue();
			sortedList.put(Integer.valueOf(key.substring(itemPrefixLength)),
					GreekPortfolioItem.fromXml(itemXml));
		}
		GreekPortfolioList target = new GreekPortfolioList();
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
		return GreekPortfolioItem.class;
	}
}
