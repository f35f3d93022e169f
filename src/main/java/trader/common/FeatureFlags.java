package trader.common;

import java.awt.Desktop;
import java.net.URI;

import jutils.Logger;

/**
 * An address the program reaches out to (help pages, news host, demo images, diagnostics
 * upload). Each comes from a system property; an unset one is empty and turns its feature off.
 */
public class FeatureFlags {

	public static final FeatureFlags DEFAULT = new FeatureFlags("trader.help.url");
	public static final FeatureFlags DEMO_POPUPS = new FeatureFlags("trader.demo.url");
	public static final FeatureFlags NEWS_HOST = new FeatureFlags("trader.news.host");
	private static final FeatureFlags UPLOAD = new FeatureFlags("trader.diagnostics.url");

	private final String m_property;

	private FeatureFlags(String property) {
		m_property = property;
	}

	public static FeatureFlags instance() {
		return UPLOAD;
	}

	/** Diagnostics are collected only when the property trader.diagnostics is true. */
	public static boolean isDiagnosticsEnabled() {
		return Boolean.getBoolean("trader.diagnostics");
	}

	public String getValue() {
		return System.getProperty(m_property, "");
	}

	public String baseUrl() {
		return getValue();
	}

	public String uploadTarget() {
		return getValue();
	}

	/** Opens the page in the system browser. */
	public void openUrl(String url) {
		try {
			if (Desktop.isDesktopSupported()) {
				Desktop.getDesktop().browse(new URI(url));
			}
		} catch (Exception e) {
			Logger.log("Cannot open " + url + ": " + e);
		}
	}
}
