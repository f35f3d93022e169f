package feature.configure;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

import jclient.page.PageActions;

/**
 * The settings dialogs: the one open now, and opening the settings at a page of their tree.
 */
public class ConfigureManager {

	private volatile JDialog dialog;

	/** The settings dialog that is open, or null. */
	public JDialog getConfigureDialog() {
		JDialog d = dialog;
		return d != null && d.isDisplayable() ? d : null;
	}

	public void setConfigureDialog(JDialog dialog) {
		this.dialog = dialog;
	}

	/** Opens the settings at the page named by the path of tree nodes. */
	public void openPage(JFrame owner, String[] path) {
		PageActions.GLOBAL_CONFIGURATION.actionPerformed(new ActionEvent(owner == null ? this : owner, ActionEvent.ACTION_PERFORMED, String.join("/", path)));
	}

	private final java.util.Map<String, feature.configure.plugins.generic.GenericPlugin> plugins = new java.util.concurrent.ConcurrentHashMap<String, feature.configure.plugins.generic.GenericPlugin>();

	/** Opens the settings at the page of the group (e.g. "Time-Sales", "Settings"). */
	public void open(String group, String page, JFrame owner) {
		openPage(owner, new String[] { group, page });
	}

	/** The settings plugin of a window's settings id, or null. */
	public feature.configure.plugins.generic.GenericPlugin getPlugin(String id) {
		return id == null ? null : plugins.get(id);
	}

	/** The settings plugin registered under the key; a key without one is an error. */
	public Plugin findPlugin(String id) throws PluginException {
		Plugin plugin = getPlugin(id);
		if (plugin == null) {
			throw new PluginException("No settings plugin for " + id);
		}
		return plugin;
	}

	public void addPlugin(feature.configure.plugins.generic.GenericPlugin plugin) {
		plugins.put(plugin.getKey(), plugin);
	}

	public void removePlugin(String id) {
		if (id != null) {
			plugins.remove(id);
		}
	}

	/** Every window's settings plugin applies its settings (after the settings dialog saved). */
	public void applyAll() {
		for (feature.configure.plugins.generic.GenericPlugin plugin : plugins.values()) {
			try {
				plugin.activate(true);
			} catch (ConfigureException e) {
				jutils.Logger.err(e);
			}
		}
	}

	/** The settings dialog that is open shows the settings again. */
	public void refresh() {
		JDialog d = getConfigureDialog();
		if (d != null) {
			d.repaint();
		}
	}

	/** Opens the settings at the page, over the window. */
	public void navigate(JFrame context, String[] path) {
		openPage(context, path);
	}
}
