package feature.bulletin;

public class BulletinSettings {
	private BulletinBlinkSourceType blinkSourceType = BulletinBlinkSourceType.NEW_BULLETINS;
	private boolean blinkAlways;

	@SuppressWarnings("unchecked")
	public <R> R getBlinkSourceType() {
		return (R) blinkSourceType;
	}

	public void setBlinkSourceType(BulletinBlinkSourceType type) {
		blinkSourceType = type;
	}

	public boolean isBlinkAlways() {
		return blinkAlways;
	}

	public void setBlinkAlways(boolean blinkAlways) {
		this.blinkAlways = blinkAlways;
	}
}
