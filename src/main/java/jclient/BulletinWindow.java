package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

import feature.bulletin.BulletinBlinkSourceType;

/**
 * The bulletin window's state: its settings, the bulletins received, whether it is active (holds
 * bulletins not yet looked at), and what it blinks for. Bulletins come over the market data
 * connection: the request 35=BR (320 id, 263 1 = subscribe) is answered by one 35=B per bulletin
 * (320, 207 exchange, 148 text).
 */
public class BulletinWindow {
	public static final String REQUEST = "BR";
	public static final String BULLETIN = "B";

	private final BulletinWindowSettings settings = new BulletinWindowSettings();
	private final List<String> bulletins = new CopyOnWriteArrayList<String>();
	private volatile boolean active;
	private volatile BulletinBlinkSourceType blinking;

	public BulletinWindowSettings getSettings() {
		return settings;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/** The source type it blinks for, or null when it does not blink. */
	public BulletinBlinkSourceType getBlinking() {
		return blinking;
	}

	public boolean isBlinking() {
		return blinking != null;
	}

	void setBlinking(BulletinBlinkSourceType type) {
		blinking = type;
	}

	public List<String> getBulletins() {
		return bulletins;
	}

	/** Subscribes to the server's bulletins. */
	static void subscribe() {
		StringBuilder sb = new StringBuilder();
		jfix.FieldEncoder.writeString(sb, 35, REQUEST);
		jfix.FieldEncoder.writeField(sb, 320, new jfix.FixRequest().getRequestId());
		jfix.FieldEncoder.writeInt(sb, 263, 1);
		jconnection.ControlConnection.sendMarketData(sb.toString());
	}

	/** A bulletin from the server: kept in the holder's window, which then blinks as its settings say. */
	static void onBulletin(BulletinHolder holder, jfix.MessageHandler msg) {
		BulletinWindow window = BulletinHolder.getWindow(holder);
		if (window == null)
			return;
		String exchange = msg.getString(207);
		window.bulletins.add((exchange == null || exchange.length() == 0 ? "" : exchange + ": ") + msg.getString(148));
		window.setActive(true);
		SwingUtilities.invokeLater(new BulletinBlinkTask(holder));
	}
}
