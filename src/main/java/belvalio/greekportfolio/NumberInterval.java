/*
 * Pair of bounds held as strings and converted to and from a two-key property XML.
 */
package belvalio.greekportfolio;

import com.ib.jolt.util.PropertiesUtils;

import java.util.Properties;

import jxmlable.DontObfuscate;

/**
 *
 * A interval Property Bean.
 */
public class NumberInterval implements DontObfuscate {
	private static final String LOWER_BOUND_KEY = "lowerBound";
	private static final String UPPER_BOUND_KEY = "upperBound";

	/**
	 * Returns null for a null interval; otherwise the lowerBound and upperBound keys carry the
	 * strings exactly as stored.
	 */
	public static String toXml(NumberInterval target) {
		if (target == null)
			return null;

		Properties props = new Properties();
		PropertyHelper
				.setProperty(props, LOWER_BOUND_KEY, target.getLowerBound());
		PropertyHelper
				.setProperty(props, UPPER_BOUND_KEY, target.getUpperBound());
		return PropertiesUtils.propsToXml(props, "");
	}

	public static NumberInterval fromXml(String theXml) {
		if (theXml == null)
			return null;

		// Bounds are taken as text, with no numeric parsing and no check that lower is at most
		// upper; a missing key leaves that bound null.
		NumberInterval interval = new NumberInterval();
		Properties props = PropertiesUtils.xmlToProps(theXml);
		interval.setBounds(
				props.getProperty(LOWER_BOUND_KEY),
				props.getProperty(UPPER_BOUND_KEY));
		return interval;
	}

	private String m_lowerBound;
	private String m_upperBound;

	public String getLowerBound() {
		return m_lowerBound;
	}

	public String getUpperBound() {
		return m_upperBound;
	}

	public void setBounds(String lowerBound, String upperBound) {
		this.m_lowerBound = lowerBound;
		this.m_upperBound = upperBound;
	}

}
