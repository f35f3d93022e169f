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
	private final ConfigNode m_notifier = new ConfigNode();
	private ClientApplication m_client;
	private ButtonsMgr m_buttons;
	private HotkeyMgr m_hotkeys;
	private boolean m_showToolbar = true;
	private boolean m_showStatusBar = true;

	public TraderConfig(ConfigType type) {
		m_type = type;
	}

	private talrenex.ExecTableColumnCollection.WinType m_winType;
	private boolean m_unique;
	private boolean m_buttonPanelVisible;
	private final java.util.List m_settingsItems = new java.util.ArrayList();
	private final java.util.Properties m_generalDefaults = new java.util.Properties();
	private final java.util.Properties m_general = new java.util.Properties(m_generalDefaults);
	private final java.util.Properties m_display = new java.util.Properties();
	private final ConfigurationContext m_context = new ConfigurationContext();
	private final TableSettings m_tableSettings = new TableSettings();

	/** Settings of a window whose executions table is kept for the given kind of window. */
	public TraderConfig(ConfigType type, talrenex.ExecTableColumnCollection.WinType winType) {
		this(type);
		m_winType = winType;
	}

	public talrenex.ExecTableColumnCollection.WinType getWinType() {
		return m_winType;
	}

	/** A unique window is opened once; opening it again shows the open one. */
	protected void setUnique(boolean unique) {
		m_unique = unique;
	}

	public boolean isUnique() {
		return m_unique;
	}

	public boolean isButtonPanelVisible() {
		return m_buttonPanelVisible;
	}

	public void setButtonPanelVisible(boolean visible) {
		m_buttonPanelVisible = visible;
	}

	protected void addSettingsItem(SettingsItem item) {
		m_settingsItems.add(item);
	}

	/** The pages of the settings, made on the first call. */
	public java.util.List getSettingsItems() {
		if (m_settingsItems.isEmpty()) {
			createSettingsItems();
		}
		return m_settingsItems;
	}

	public java.util.Properties getGeneralSettings() {
		return m_general;
	}

	public java.util.Properties getGeneralDefaults() {
		return m_generalDefaults;
	}

	public java.util.Properties getDisplaySettings() {
		return m_display;
	}

	public ConfigurationContext getSettingsContext() {
		return m_context;
	}

	public TableSettings getTableSettings() {
		return m_tableSettings;
	}

	/** A new table settings object with the default values. */
	public TableSettings getDefaultTableSettings() {
		return new TableSettings();
	}

	public ConfigNode getConfigNode() {
		return m_notifier;
	}

	public HotkeyMgr getHotkeyManager() {
		return getHotkeyMgr();
	}

	private static trader.configuration.data.button.ConfigurableButton button(java.awt.Color background, trader.common.tag.ColumnTag label, pelbetec.HotkeyAction action) {
		return new trader.configuration.data.button.ConfigurableButton(new trader.configuration.data.button.ConfigurablePresentation(background, java.awt.Color.white, label), action);
	}

	public static trader.configuration.data.button.ConfigurableButton importButton() {
		return button(java.awt.Color.darkGray, trader.common.tag.DateTimeTags.IMPORT, new pelbetec.ImportAction());
	}

	public static trader.configuration.data.button.ConfigurableButton exportButton() {
		return button(java.awt.Color.darkGray, trader.common.tag.DateTimeTags.EXPORT, new pelbetec.ExportAction());
	}

	public static trader.configuration.data.button.ConfigurableButton createOrdersButton() {
		return button(java.awt.Color.blue, trader.common.tag.DateTimeTags.CREATE_ORDERS, new pelbetec.CreateOrdersAction());
	}

	public static trader.configuration.data.button.ConfigurableButton rebalanceToMaxButton() {
		return button(java.awt.Color.blue, trader.common.tag.DateTimeTags.REBALANCE_TO_MAX, new pelbetec.RebalanceToMaxAction());
	}

	public static trader.configuration.data.button.ConfigurableButton cancelAllOrdersButton() {
		return button(java.awt.Color.red, trader.common.tag.TagKeys.CANCEL_ALL, new pelbetec.CancelAllOrdersAction());
	}

	public static trader.configuration.data.button.ConfigurableButton transmitAllButton() {
		return button(java.awt.Color.green.darker(), trader.common.tag.DateTimeTags.TRANSMIT_ALL, new pelbetec.TransmitAllAction());
	}

	public static trader.configuration.data.button.ConfigurableButton setTargetPercentButton() {
		return button(java.awt.Color.darkGray, trader.common.tag.DateTimeTags.SET_TARGET_PERCENT, new pelbetec.SetTargetPercentAction());
	}

	public static trader.configuration.data.button.ConfigurableButton clearTargetPercentButton() {
		return button(java.awt.Color.darkGray, trader.common.tag.DateTimeTags.CLEAR_TARGET_PERCENT, new pelbetec.ClearTargetPercentAction());
	}

	public static trader.configuration.data.button.ConfigurableButton saveTargetPercentagesButton() {
		return button(java.awt.Color.darkGray, trader.common.tag.DateTimeTags.SAVE_TARGET_PERCENTAGES, new pelbetec.SaveTargetPercentagesAction());
	}

	/** Binds the settings to the application once it is up. */
	public void bindClient(ClientApplication client) {
		m_client = client;
	}

	public void initialize(ClientApplication client) {
		bindClient(client);
	}

	public ClientApplication getClient() {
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
		return newButtonsMgr();
	}

	protected ButtonsMgr newButtonsMgr() {
		return new ButtonsMgr();
	}

	public HotkeyMgr getHotkeyMgr() {
		if (m_hotkeys == null) {
			m_hotkeys = createHotkeyMgr();
		}
		return m_hotkeys;
	}

	protected HotkeyMgr createHotkeyMgr() {
		return newHotkeyMgr();
	}

	protected HotkeyMgr newHotkeyMgr() {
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
		return canBeSaved();
	}

	public boolean canBeSaved() {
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

	/** The rebalance window's configuration, set up on first use. */
	public trader.rebalance.data.RebalanceConfig getRebalanceConfig() {
		return trader.rebalance.data.RebalanceConfig.getInstance(getClient());
	}
}
