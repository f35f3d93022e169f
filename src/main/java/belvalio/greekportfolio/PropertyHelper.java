package belvalio.greekportfolio;

import java.util.Properties;

/**
 * Sets a property only when it has a value, so an unset value reads back as missing (null).
 */
public class PropertyHelper {

	public static void setProperty(Properties props, String key, String value) {
		if (value != null) {
			props.setProperty(key, value);
		}
	}
}
