package belvalio;

/**
 * Which one-time hints and introductions the user has already seen.
 */
public class UpgradeHistory {

	private boolean dockHintShown;
	private boolean deltaHedgingIntroShown;
	private boolean introSuppressed;

	public boolean isDockHintShown() {
		return dockHintShown;
	}

	public void setDockHintShown(boolean dockHintShown) {
		this.dockHintShown = dockHintShown;
	}

	public boolean isDeltaHedgingIntroShown() {
		return deltaHedgingIntroShown;
	}

	public void setDeltaHedgingIntroShown(boolean deltaHedgingIntroShown) {
		this.deltaHedgingIntroShown = deltaHedgingIntroShown;
	}

	public boolean isIntroSuppressed() {
		return introSuppressed;
	}

	public void setIntroSuppressed(boolean introSuppressed) {
		this.introSuppressed = introSuppressed;
	}
}
