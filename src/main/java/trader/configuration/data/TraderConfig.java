package trader.configuration.data;

import java.util.Observable;

import jclient.ClientApplication;

import pelbetec.HotkeyMgr;

import trader.configuration.data.button.ButtonsMgr;

/**
 * The settings of one kind of window: its buttons, its hotkeys and what the window supports.
 * Observers of the notifier are told when the settings change.
 */
public class TraderConfig implements ConfigSection {

	private final ConfigType m_type;
	private final Observable m_notifier = new Observable();
	private ClientApplication m_client;
	private ButtonsMgr m_buttons;
	private HotkeyMgr m_hotkeys;
	private boolean m_showToolbar = true;
	private boolean m_showStatusBar = true;

	public TraderConfig(ConfigType type) {
		m_type = type;
	}

	/** Binds the settings to the application once it is up. */
	public void a(ClientApplication client) {
		m_client = client;
	}

	public void initialize(ClientApplication client) {
		a(client);
	}

	public ClientApplication n() {
		return m_client;
	}

	public Observable getNotifier() {
		return m_notifier;
	}

	public String getPluginKey() {
		return m_type.name();
	}

	protected ButtonsMgr getButtonsMgr() {
		if (m_buttons == null) {
			m_buttons = createButtonsMgr();
		}
		return m_buttons;
	}

	protected ButtonsMgr createButtonsMgr() {
		return Q();
	}

	protected ButtonsMgr Q() {
		return new ButtonsMgr();
	}

	public HotkeyMgr getHotkeyMgr() {
		if (m_hotkeys == null) {
			m_hotkeys = createHotkeyMgr();
		}
		return m_hotkeys;
	}

	protected HotkeyMgr createHotkeyMgr() {
		return P();
	}

	protected HotkeyMgr P() {
		return new HotkeyMgr(m_type);
	}

	public boolean isShowToolbar() {
		return m_showToolbar;
	}

	public void setShowToolbar(boolean show) {
		m_showToolbar = show;
	}

	public boolean isShowStatusBar() {
		return m_showStatusBar;
	}

	public void setShowStatusBar(boolean show) {
		m_showStatusBar = show;
	}

	public boolean isSaveable() {
		return x();
	}

	public boolean x() {
		return true;
	}

	public boolean supportsTrading() {
		return true;
	}

	public boolean supportsLinking() {
		return true;
	}

	public boolean isLinkable() {
		return supportsLinking();
	}

	public boolean supportsGrouping() {
		return true;
	}

	public boolean isDetachable() {
		return true;
	}

	public boolean isLoggingSupported() {
		return false;
	}

	public void applyDefaults() {
	}

	public void createSettingsItems() {
	}
}
