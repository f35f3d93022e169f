package veldaren.wintab;

/** A tab model that may switch its tab off; it is enabled until told otherwise. */
public class WintabEnabledModel {

	private boolean enabled = true;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
