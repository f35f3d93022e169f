package feature.bulletin;

public class BulletinSettings {
	public <R> R getBlinkSourceType() {
		return null;
	}

	public boolean isBlinkAlways() {
		return false;
	}
}
