package feature.fx.matrix;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.SwingUtilities;

import belvalio.WindowConfiguration;

import jclient.ClientApplication;

import feature.configure.plugins.generic.ConfigKeys;

import jutils.Logger;

import trader.common.WindowDescriptor;
import trader.common.factory.ManagedWindow;

/**
 * The application's FX matrix window: opened from the View menu, kept with its currencies and
 * place in the settings and opened again at the next start when it was open.
 */
public class FxMatrix implements ManagedWindow, FxMatrixHost {

	static final String SYMBOLS_KEY = "fxMatrix.symbols";
	static final String OPEN_KEY = "fxMatrix.open";
	static final String BOUNDS_KEY = "fxMatrix.bounds";
	static final String DEFAULT_SYMBOLS = "USD,EUR,GBP,JPY";

	private FxMatrixWindow context;
	private Window window;
	private FxMatrixConfigurator configurator;

	public ClientApplication getClient() {
		return ClientApplication.getInstance();
	}

	/** Opens the window, or brings the open one to the front; null when the FX features are off. */
	public Window open() {
		if (window != null && window.isDisplayable()) {
			window.toFront();
			return window;
		}
		WindowConfiguration configuration = new WindowConfiguration("FX Matrix", ConfigKeys.FX_MATRIX);
		configuration.setRestorable(true);
		Rectangle bounds = savedBounds();
		if (bounds != null) {
			configuration.setX(bounds.x);
			configuration.setY(bounds.y);
			configuration.setWidth(bounds.width);
			configuration.setHeight(bounds.height);
		}
		return restore(configuration);
	}

	private Window restore(WindowConfiguration configuration) {
		FxMatrixWindow created = new FxMatrixWindow(new FxMatrixContent(savedSymbols()));
		FxMatrixTableHolder holder = (FxMatrixTableHolder) created.getHost();
		if (!new FxMatrixActivePredicate(holder).isActive()) {
			Logger.info("FX features are off: no FX matrix");
			created.destroy();
			return null;
		}
		context = created;
		configurator = new FxMatrixConfigurator(holder.getTable());
		new FxMatrixRefresher(configurator).configurationChanged();
		WindowDescriptor descriptor = new WindowDescriptor(ConfigKeys.FX_MATRIX, holder.getView(), () -> closed(created));
		new FxMatrixLayoutRestorer(this).restore(configuration, descriptor);
		window = SwingUtilities.getWindowAncestor(holder.getView());
		if (window != null) {
			if (configuration.getBounds().width <= 0) {
				window.setSize(420, 220);
			}
			holder.onTabableReady();
		}
		return window;
	}

	private void closed(FxMatrixWindow closing) {
		FxMatrixTable.modelOf(((FxMatrixTableHolder) closing.getHost()).getTable()).stop();
		closing.destroy();
		if (context == closing) {
			saveSettings();
			context = null;
			window = null;
			configurator = null;
		}
	}

	/** The currencies of the open window, else the saved ones. */
	public String[] getSymbols() {
		if (context != null) {
			return FxMatrixTable.modelOf(((FxMatrixTableHolder) context.getHost()).getTable()).getSymbols();
		}
		return savedSymbols();
	}

	FxMatrixTable getTable() {
		return context == null ? null : ((FxMatrixTableHolder) context.getHost()).getTable();
	}

	private String[] savedSymbols() {
		belvalio.Settings settings = getClient().getSettings();
		String value = settings == null ? null : settings.getValue(SYMBOLS_KEY);
		return (value == null || value.trim().length() == 0 ? DEFAULT_SYMBOLS : value).split(",");
	}

	private Rectangle savedBounds() {
		belvalio.Settings settings = getClient().getSettings();
		String value = settings == null ? null : settings.getValue(BOUNDS_KEY);
		if (value == null) {
			return null;
		}
		String[] parts = value.split(",");
		try {
			return new Rectangle(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
					Integer.parseInt(parts[2].trim()), Integer.parseInt(parts[3].trim()));
		} catch (RuntimeException e) {
			Logger.warn("FX matrix: bad bounds " + value);
			return null;
		}
	}

	@Override
	public void saveSettings() {
		belvalio.Settings settings = getClient().getSettings();
		if (settings == null) {
			return;
		}
		settings.put(SYMBOLS_KEY, String.join(",", getSymbols()));
		boolean open = window != null && window.isShowing();
		settings.put(OPEN_KEY, String.valueOf(open));
		if (open) {
			Rectangle b = window.getBounds();
			settings.put(BOUNDS_KEY, b.x + "," + b.y + "," + b.width + "," + b.height);
		}
	}

	/** Opens the window again when it was open at the last exit. */
	@Override
	public void restoreSettings(boolean keep) {
		belvalio.Settings settings = getClient().getSettings();
		if (settings != null && "true".equals(settings.getValue(OPEN_KEY)) && (window == null || !window.isDisplayable())) {
			open();
		}
	}

	@Override
	public void updateFont(Font font) {
		if (configurator != null) {
			new FxMatrixRefresher(configurator).configurationChanged();
		}
	}

	@Override
	public void destroy(boolean exiting) {
		if (window != null) {
			window.dispose();
		}
	}
}
