package feature.bulletin;

public class BulletinBlinkSourceType {
	public boolean shouldBlink() {
		return false;
	}
}
