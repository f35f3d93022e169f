package belvalio.chart;

import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import belvalio.ChartWindowContent;

import jclient.ErrorCodes;

import jfix.SecurityType;

import solleza.settings.TimePeriod;

/**
 * The saved form of a chart window: its chart settings (the contract of its main graph and its
 * period), its bar size and its bounds. A definition (.def) keeps all of them, a template (.tpl)
 * only the period and bar size.
 */
public class ChartWindowSetting {

	private TwsChartSettings chartSettings;
	private Rectangle windowSettings;
	private String step;
	private File file;
	private boolean template;

	public ChartWindowSetting() {
	}

	/** A setting of a new chart window, with the window defaults' period. */
	public ChartWindowSetting(jhmds.settings.ChartWindowConfig defaults) {
		if (defaults != null && defaults.getTimePeriod() != null) {
			chartSettings = new TwsChartSettings();
			chartSettings.setTimePeriod(defaults.getTimePeriod());
		}
	}

	public TwsChartSettings getChartSettings() {
		return chartSettings;
	}

	public void setChartSettings(TwsChartSettings chartSettings) {
		this.chartSettings = chartSettings;
	}

	public Rectangle getWindowSettings() {
		return windowSettings;
	}

	public void setWindowSettings(Rectangle windowSettings) {
		this.windowSettings = windowSettings;
	}

	public String getStep() {
		return step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public boolean isTemplate() {
		return template;
	}

	public void setTemplate(boolean template) {
		this.template = template;
	}

	/** Writes the setting to its file. */
	public void write() throws ChartSettingsException {
		Properties p = new Properties();
		TimePeriod period = chartSettings == null ? TimePeriod.DEFAULT : chartSettings.getTimePeriod();
		p.setProperty("period", String.valueOf(period));
		if (step != null)
			p.setProperty("step", step);
		if (!template && chartSettings != null && chartSettings.getPrimary() != null) {
			ErrorCodes c = chartSettings.getMainGraph().getContract(null);
			p.setProperty("symbol", chartSettings.getMainGraph().getSymbol());
			if (c != null) {
				p.setProperty("conid", String.valueOf(c.getConid()));
				set(p, "exchange", c.getExchange());
				set(p, "currency", c.getCurrency());
				if (c.getSecurityType() != null)
					p.setProperty("secType", c.getSecurityType().getKey());
			}
			if (windowSettings != null)
				p.setProperty("bounds", windowSettings.x + "," + windowSettings.y + "," + windowSettings.width + "," + windowSettings.height);
		}
		try (OutputStream out = new FileOutputStream(file)) {
			p.store(out, template ? "chart template" : "chart definition");
		} catch (IOException e) {
			throw new ChartSettingsException("Cannot write " + file, e);
		}
	}

	private static void set(Properties p, String key, String value) {
		if (value != null && value.length() > 0)
			p.setProperty(key, value);
	}

	/**
	 * Reads a setting. The charts of a definition go into the content (a template has none); the
	 * returned setting carries the period, bar size and bounds.
	 */
	public static ChartWindowSetting read(File file, ChartWindowContent content) throws ChartSettingsException {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		} catch (IOException e) {
			throw new ChartSettingsException("Cannot read " + file, e);
		}
		if (p.getProperty("period") == null && p.getProperty("step") == null && p.getProperty("symbol") == null)
			throw new ChartSettingsException("Not a chart setting: " + file);
		ChartWindowSetting setting = new ChartWindowSetting();
		setting.setFile(file);
		setting.setStep(p.getProperty("step"));
		TwsChartSettings chart = new TwsChartSettings();
		chart.setTimePeriod(TimePeriod.parse(p.getProperty("period")));
		setting.setChartSettings(chart);
		if (p.getProperty("symbol") != null || p.getProperty("conid") != null) {
			jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
			def.setSymbol(p.getProperty("symbol"));
			try {
				def.setConid(Integer.parseInt(p.getProperty("conid", "0")));
			} catch (NumberFormatException e) {
				throw new ChartSettingsException("Bad contract id in " + file, e);
			}
			def.setExchange(p.getProperty("exchange"));
			def.setCurrency(p.getProperty("currency"));
			def.setSecType(SecurityType.parse(p.getProperty("secType", "STK")));
			ErrorCodes c = new ErrorCodes();
			c.setDefinition(def);
			if (c.getSymbol() != null) {
				chart.getMainGraph().setContract(c);
				chart.getGraphs().put(chart.getMainGraph().getKey(), chart.getMainGraph());
			}
			if (content != null)
				content.getChartSet().getCharts().add(chart);
		} else {
			setting.setTemplate(true);
		}
		String bounds = p.getProperty("bounds");
		if (bounds != null) {
			String[] b = bounds.split(",");
			try {
				setting.setWindowSettings(new Rectangle(Integer.parseInt(b[0].trim()), Integer.parseInt(b[1].trim()),
						Integer.parseInt(b[2].trim()), Integer.parseInt(b[3].trim())));
			} catch (RuntimeException e) {
				throw new ChartSettingsException("Bad bounds in " + file, e);
			}
		}
		return setting;
	}
}
