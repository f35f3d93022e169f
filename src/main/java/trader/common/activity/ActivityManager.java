package trader.common.activity;




import java.awt.Font;

/**
 * The state of an activity of a window (a rebalance, an option rollover): whether it may run,
 * whether it runs, and how its panel looks.
 */
public class ActivityManager {

	private boolean m_enabled = true;
	private boolean m_available = true;
	private boolean m_running;
	private boolean m_pink;
	private Font m_font;

	public void setActivityEnabled(boolean enabled) {
		m_enabled = enabled;
	}

	public void setActivityAvailable(boolean available) {
		m_available = available;
	}

	/** Starts the activity when it is enabled and available. */
	public void start() {
		if (m_enabled && m_available) {
			m_running = true;
		}
	}

	public void runDefaultAction() {
		start();
	}

	public void close() {
		m_running = false;
	}

	public void applyFont(Font font) {
		m_font = font;
	}

	public void applyActivityFont(Font font) {
		applyFont(font);
	}

	public void setPink(boolean pink) {
		m_pink = pink;
	}
}
