package feature.configure.plugins.custom.panel;

import jxmlable.DontObfuscate;

/**
 * The text shown for a layout where it applies; an empty text means no description.
 */
public class ApplicableDescription implements DontObfuscate {
	private String m_text = "";

	public ApplicableDescription() {
	}

	public ApplicableDescription(String text) {
		m_text = text == null ? "" : text;
	}

	public String getText() {
		return m_text;
	}

	/** True when there is a text, that is where the layout applies. */
	public boolean isApplicable() {
		return m_text.length() > 0;
	}

	public void setText(String text) {
		m_text = text == null ? "" : text;
	}

	public String toString() {
		return m_text;
	}
}
