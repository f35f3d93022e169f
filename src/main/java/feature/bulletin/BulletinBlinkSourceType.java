package feature.bulletin;

/** Which bulletins make the bulletin window blink: none, or the new ones. */
public class BulletinBlinkSourceType {
	public static final BulletinBlinkSourceType NONE = new BulletinBlinkSourceType(false);
	public static final BulletinBlinkSourceType NEW_BULLETINS = new BulletinBlinkSourceType(true);

	private final boolean blink;

	public BulletinBlinkSourceType() {
		this(false);
	}

	public BulletinBlinkSourceType(boolean blink) {
		this.blink = blink;
	}

	public boolean shouldBlink() {
		return blink;
	}
}
