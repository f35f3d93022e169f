package belvalio;

import java.io.File;
import java.util.Properties;

import jclient.ClientApplication;

/**
 * The program's files and folders, and the display settings kept with them. The root folder is
 * the working folder unless the system property client.root names another.
 */
public class Settings implements obtator.jclient.login.LoginSettings {

	private static String lastDirectory;

	private final Properties values = new Properties();
	private final UpgradeHistory upgradeHistory = new UpgradeHistory();
	private final WindowsSettings layoutSettings = new WindowsSettings();
	private final HealthSettings healthSettings = new HealthSettings();
	private SizeDisplayType sizeDisplayType = SizeDisplayType.PLAIN;
	private DisplayType bookDisplayType = DisplayType.DEFAULT;
	private final PortfolioAggregation portfolioAggregation = new PortfolioAggregation();
	private final jhmds.settings.ChartSettings chartSettings = new jhmds.settings.ChartSettings();

	/** The defaults of the chart windows. */
	private final TourSettings tourSettings = new TourSettings();
	private final PriceSettings priceSettings = new PriceSettings();

	public TourSettings getTourSettings() {
		return tourSettings;
	}

	public PriceSettings getPriceSettings() {
		return priceSettings;
	}

	public jhmds.settings.ChartSettings getChartSettings() {
		return chartSettings;
	}

	/** The chart section of the settings. */
	public jhmds.settings.ChartSettings getChartSection() {
		return chartSettings;
	}

	/** The tape's settings: those of the historical data windows. */
	/** The user's settings: these settings. */
	public Settings getUserSettings() {
		return this;
	}

	/** The window defaults: the time and sales settings (getTapeSettings). */
	public jhmds.settings.HmdsSettings getDefaults() {
		return getTapeSettings();
	}

	public jhmds.settings.HmdsSettings getTapeSettings() {
		return chartSettings.getHmdsSettings();
	}

	/** The settings of the historical data queries: the chart settings hold them. */
	public jhmds.settings.ChartSettings getDataSettings() {
		return chartSettings;
	}

	/** Whether an index's tape asks for the exchange's own ticks where the server has them. */
	public boolean isEnabled() {
		return Boolean.parseBoolean(getValue("nativeIndexTicks"));
	}

	/** The features of the running session. */
	/** The configuration the settings belong to: the application's trader settings. */
	public ClientApplication getConfiguration() {
		return ClientApplication.getInstance();
	}

	public jclient.Features getFeatures() {
		return ClientApplication.getInstance().getFeatures();
	}

	private static String root() {
		return System.getProperty("client.root", System.getProperty("user.dir"));
	}

	/**
	 * The folder diagnostics and caches are written to.
	 */
	public static String b() {
		File dir = new File(root(), "diagnostics");
		dir.mkdirs();
		return dir.getPath();
	}

	public static String rootPath(String name) {
		return root() + File.separator + name;
	}

	public static String logPath(String name) {
		return root() + File.separator + "logs" + File.separator + name;
	}

	public static String userPath(ClientApplication app, String name) {
		return app.settingsDirectory() + File.separator + name;
	}

	/** The file the settings and window layout are saved in (AbstractFrameFactory.LAYOUT_FILE). */
	public static String propertiesPath(ClientApplication app) {
		return userPath(app, "window_layout.properties");
	}

	/**
	 * The folder files were last exported to, at first the root folder.
	 */
	public static String getDirectory() {
		return lastDirectory != null ? lastDirectory : root();
	}

	public static void setDirectory(String directory) {
		lastDirectory = directory;
	}

	public static String getFilePath(String name) {
		return getDirectory() + File.separator + name;
	}

	public SizeDisplayType getSizeDisplayType() {
		return sizeDisplayType;
	}

	public void setSizeDisplayType(SizeDisplayType sizeDisplayType) {
		this.sizeDisplayType = sizeDisplayType;
	}

	public DisplayType getBookDisplayType() {
		return bookDisplayType;
	}

	public DisplayType getSecondaryBookDisplayType() {
		return bookDisplayType;
	}

	public SizeDisplayType getSecondarySizeDisplayType() {
		return sizeDisplayType;
	}

	public SizeDisplayType getTertiarySizeDisplayType() {
		return sizeDisplayType;
	}

	public PortfolioAggregation getPortfolioAggregation() {
		return portfolioAggregation;
	}

	/** The display settings. */
	public Settings display() {
		return this;
	}

	/** The allocation table's settings. */
	public Settings allocation() {
		return this;
	}

	/** The allocation table draws no line between the models. */
	public boolean hideModelSeparators() {
		return "true".equals(getValue("allocation.hideModelSeparators"));
	}

	/** Market depth may be asked for unless the deep book limit ("deepBookLimit") is 0. */
	public boolean isMarketDepthEnabled() {
		String limit = getValue("deepBookLimit");
		return limit == null || !"0".equals(limit.trim());
	}

	public String getValue(String key) {
		return values.getProperty(key);
	}

	public void setProperty(String key, String value) {
		put(key, value);
	}

	/** The named values, kept in settings.properties. */
	public Properties getProperties() {
		return values;
	}

	/** The file the values are kept in between runs: settings.properties in the user's settings folder. */
	public static File valuesFile(ClientApplication app) {
		return userFile(app, "settings.properties");
	}

	/** A file of the user's settings folder, or of the root folder before one is known. */
	public static File userFile(ClientApplication app, String name) {
		return new File(app != null && app.settingsDirectory() != null ? userPath(app, name) : getFilePath(name));
	}

	/** Reads the values saved by an earlier run; a missing file leaves them as they are. */
	public void load(File file) throws java.io.IOException {
		if (file.isFile()) {
			try (java.io.InputStream in = new java.io.FileInputStream(file)) {
				values.load(in);
			}
			synchronized (this) {
				smartRoutingSettings = null;
			}
		}
	}

	private SmartRoutingSettings smartRoutingSettings;
	private OrderSettings orderSettings;

	/** Read from the values on first use; written back to them when the settings are saved. */
	public synchronized SmartRoutingSettings getSmartRoutingSettings() {
		if (smartRoutingSettings == null) {
			smartRoutingSettings = SmartRoutingSettings.read(this);
		}
		return smartRoutingSettings;
	}

	public synchronized OrderSettings getOrderSettings() {
		if (orderSettings == null) {
			orderSettings = new OrderSettings(this);
		}
		return orderSettings;
	}

	public void save(File file) throws java.io.IOException {
		synchronized (this) {
			if (smartRoutingSettings != null) {
				smartRoutingSettings.write(this);
			}
		}
		file.getParentFile().mkdirs();
		try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
			values.store(out, "settings");
		}
	}

	public void put(String key, String value) {
		if (value == null) {
			values.remove(key);
		} else {
			values.setProperty(key, value);
		}
		for (belvalio.event.SettingsListener listener : new java.util.ArrayList<belvalio.event.SettingsListener>(listeners)) {
			listener.onSettingsChanged();
		}
	}

	private final java.util.List<belvalio.event.SettingsListener> listeners = new java.util.concurrent.CopyOnWriteArrayList<belvalio.event.SettingsListener>();
	private final java.util.Map<String, jtable.basic.ColumnSettings> columnSettings = new java.util.HashMap<String, jtable.basic.ColumnSettings>();

	/** Where listeners to changes of these settings are kept: the settings themselves. */
	public Settings getEvents() {
		return this;
	}

	public void addListener(belvalio.event.SettingsListener listener) {
		listeners.add(listener);
	}

	public void removeListener(belvalio.event.SettingsListener listener) {
		listeners.remove(listener);
	}

	/** The shown columns of the table kept under the key; made on first use. */
	public synchronized jtable.basic.ColumnSettings getColumnSettings(String key) {
		jtable.basic.ColumnSettings settings = columnSettings.get(key);
		if (settings == null) {
			settings = new jtable.basic.ColumnSettings();
			columnSettings.put(key, settings);
		}
		return settings;
	}

	private boolean isOn(String key) {
		return Boolean.parseBoolean(values.getProperty(key));
	}

	/** The display settings are these settings. */
	/** The folders the program keeps: they are settings values. */
	public Settings getPaths() {
		return this;
	}

	/** The folder charts and exported prices are written to; the last export folder until one is chosen. */
	public String getPrintChartDirectory() {
		String dir = getValue("printChartDirectory");
		return dir != null ? dir : getDirectory();
	}

	public void setPrintChartDirectory(String directory) {
		put("printChartDirectory", directory);
	}

	/** The folder files are exported to: the one charts are printed to. */
	public String getExportDirectory() {
		return getPrintChartDirectory();
	}

	public Settings getDisplaySettings() {
		return this;
	}

	private final LegendSettings legendSettings = new LegendSettings();

	public LegendSettings getLegendSettings() {
		return legendSettings;
	}

	/** The hedging settings are kept with these settings. */
	public Settings getHedgeSettings() {
		return this;
	}

	/** The hedge groups an account is picked from: the comma separated names of hedge.groups. */
	public feature.oats.dialog.DialogPanelModel getGroups() {
		feature.oats.dialog.DialogPanelModel model = new feature.oats.dialog.DialogPanelModel();
		String names = getValue("hedge.groups");
		if (names != null) {
			for (String name : names.split(",")) {
				if (name.trim().length() > 0) {
					model.addElement(name.trim());
				}
			}
		}
		return model;
	}

	/** Highlighted cells are drawn darker instead of lighter (value darkerHighlight). */
	public boolean isDarker() {
		return isOn("darkerHighlight");
	}

	public UpgradeHistory getUpgradeHistory() {
		return upgradeHistory;
	}

	public WindowsSettings getLayoutSettings() {
		return layoutSettings;
	}

	public HealthSettings getHealthSettings() {
		return healthSettings;
	}

	/** Orders show their order id (value orderIdShown). */
	public boolean isOrderIdShown() {
		return isOn("orderIdShown");
	}

	public boolean isWarningSuppressed() {
		return isOn("warningSuppressed");
	}

	public boolean isCompact() {
		return isOn("compact");
	}

	/** Cells whose value repeats the row above's are left blank (value blankRepeatedValues). */
	public boolean isBlankRepeatedValues() {
		return isOn("blankRepeatedValues");
	}

	public boolean isDebugLogging() {
		return isOn("debugLogging");
	}

	public boolean isDebugMode() {
		return isOn("debugMode");
	}

	public boolean isNewUser() {
		return isOn("newUser");
	}

	private final NewsSettings newsSettings = new NewsSettings();

	/** Whether news is on. */
	public NewsSettings getNewsSettings() {
		return newsSettings;
	}

	public NewsSettings getNewsConfig() {
		return newsSettings;
	}

	/** The user's permissions; getNewsPermissions gives the news providers. */
	public NewsSettings getPermissions() {
		return newsSettings;
	}

	public boolean isNetPricingAllowed() {
		return isOn("netPricingAllowed");
	}

	public boolean isSplitTopQuotes() {
		return isOn("splitTopQuotes");
	}

	public boolean isDelayedData() {
		return isOn("delayedData");
	}

	/** The market data settings (the settings themselves). */
	public Settings getMarketData() {
		return this;
	}

	/** Live data is shown unless the settings ask for delayed data. */
	public boolean isLive() {
		return !isDelayedData();
	}

	public boolean isOverrideEnabled() {
		return isOn("overrideEnabled");
	}

	public boolean isSmartComboEnabled() {
		return isOn("smartComboEnabled");
	}

	public boolean isTransferEnabled() {
		return isOn("transferEnabled");
	}

	/**
	 * Settings of the health monitor.
	 */
	public static class HealthSettings {

		private boolean warningSuppressed;

		public boolean isWarningSuppressed() {
			return warningSuppressed;
		}

		public void setWarningSuppressed(boolean warningSuppressed) {
			this.warningSuppressed = warningSuppressed;
		}
	}

	private final ConnectionDelays connection = new ConnectionDelays();

	/** The connection settings: delays before the services reconnect. */
	public ConnectionDelays getConnection() {
		return connection;
	}

	/** Reconnect delays of the service connections; 0 uses their backoff. */
	public static class ConnectionDelays {
		private long fuseDelay;

		public long getFuseDelay() {
			return fuseDelay;
		}

		public void setFuseDelay(long fuseDelay) {
			this.fuseDelay = fuseDelay;
		}
	}

	public WindowsSettings getDesktopSettings() {
		return layoutSettings;
	}

	public WindowsSettings getTableSettings() {
		return layoutSettings;
	}

	public boolean hasPendingNotice() {
		return false;
	}

	public boolean isCheckDone() {
		return false;
	}

	/** The browser command setting; read and written through getValue and setValue. */
	public Settings getBrowserCommand() {
		return this;
	}

	public String getValue() {
		return getValue("browserCommand");
	}

	public void setValue(String command) {
		put("browserCommand", command);
	}

    private final UiSettings uiSettings = new UiSettings();
    private final UpdatePricesSettings updatePricesSettings = new UpdatePricesSettings();

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public UpdatePricesSettings getUpdatePricesSettings() {
        return updatePricesSettings;
    }

	private boolean autoSubscribe;

	/** An order's contract gets its market data asked for. */
	public boolean isAutoSubscribe() {
		return autoSubscribe;
	}

	public void setAutoSubscribe(boolean autoSubscribe) {
		this.autoSubscribe = autoSubscribe;
	}

	/** Read by the scanner's column popup; nothing sets it. */
	private boolean popupRefreshDisabled;

	public boolean isPopupRefreshDisabled() {
		return popupRefreshDisabled;
	}
}
