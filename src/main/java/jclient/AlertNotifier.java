package jclient;

import java.awt.Toolkit;

import trader.common.AlertSound;

/**
 * The status bar's notifier that sounds a triggered alert.
 */
public class AlertNotifier {
	private AlertSound m_lastPlayed;

	public void play(AlertSound sound) {
		m_lastPlayed = sound;
		Toolkit.getDefaultToolkit().beep();
	}

	public AlertSound getLastPlayed() {
		return m_lastPlayed;
	}
}
