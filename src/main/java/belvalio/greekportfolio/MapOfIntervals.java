/*
 * Keyed collection of NumberInterval values converted to and from XML. Each interval becomes its
 * own XML string, stored as a property value under its map key, and fromXml parses each value back
 * into an interval.
 */
package belvalio.greekportfolio;

import com.ib.jolt.util.PropertiesUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import jxmlable.DontObfuscate;
import jxmlable.MapOfXmlables;

public class MapOfIntervals extends HashMap implements MapOfXmlables,
		DontObfuscate {

	/**
	 * Value types reported to the XML layer; getValueClasses returns this same array on every
	 * call.
	 */
	private static final Class ITEM_CLASSES[];

	static {
		ITEM_CLASSES = (new Class[] { NumberInterval.class });
	}

	public static String toXml(MapOfIntervals target) {
		if (target == null)
			return null;

		Properties props = new Properties();
		// Each key must be a String and each value a NumberInterval, or the casts fail.
		for (Iterator i = target.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			String key = (String) entry.getKey();
			String intervalXml = NumberInterval
					.toXml((NumberInterval) entry.getValue());
			props.setProperty(key, intervalXml);
		}
		return PropertiesUtils.propsToXml(props, "");
	}

	public static MapOfIntervals fromXml(String theXml) {
		if (theXml == null)
			return null;

		MapOfIntervals target = new MapOfIntervals();
		Properties flatMap = PropertiesUtils.xmlToProps(theXml);
		for (Iterator i = flatMap.entrySet().iterator(); i.hasNext();) {
			Map.Entry entry = (Map.Entry) i.next();
			String key = (String) entry.getKey();
			NumberInterval interval = NumberInterval
					.fromXml((String) entry.getValue());
			target.put(key, interval);
		}

		return target;
	}

	public Class getKeyClass() {
		return String.class;
	}

	public Class[] getValueClasses() {
		return ITEM_CLASSES;
	}
}
