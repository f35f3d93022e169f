package belvalio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import jutils.Logger;

/**
 * The layout settings of the program's windows.
 */
public class WindowsSettings {

	private boolean restoreBounds = true;
	private boolean layoutSaved = true;
	private boolean attachedMode;
	private final List<WindowConfiguration> configurations = new ArrayList<WindowConfiguration>();
	private final List<String> windowNames = new ArrayList<String>();
	private String mainWindowName;

	public boolean isRestoreBounds() {
		return restoreBounds;
	}

	public boolean isLayoutSaved() {
		return layoutSaved;
	}

	public boolean isAttachedMode() {
		return attachedMode;
	}

	/**
	 * A deep copy made by serialization. An object that cannot be serialized is returned as is.
	 */
	public static Object copyObject(Object source) {
		if (!(source instanceof Serializable)) {
			return source;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(source);
			out.close();
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
			return in.readObject();
		} catch (IOException | ClassNotFoundException e) {
			Logger.error("cannot copy " + source.getClass().getName() + ": " + e);
			return source;
		}
	}

	/** The saved windows of one kind, in the order they were saved. */
	public Iterator findConfigurations(String name) {
		List<WindowConfiguration> found = new ArrayList<WindowConfiguration>();
		for (WindowConfiguration c : configurations) {
			if (c.getName().equals(name)) {
				found.add(c);
			}
		}
		return found.iterator();
	}

	/** The kinds of window the layout knows, and the one that is the main window. */
	public void setWindowNames(String[] names, String mainName) {
		windowNames.clear();
		windowNames.addAll(Arrays.asList(names));
		mainWindowName = mainName;
	}

	public List getWindowNames() {
		return windowNames;
	}

	public String getMainWindowName() {
		return mainWindowName;
	}

	public List getConfigurations() {
		return configurations;
	}

	public void addConfiguration(WindowConfiguration config) {
		removeConfiguration(config.getId());
		configurations.add(config);
	}

	public void clearConfigurations() {
		configurations.clear();
	}

	public void setAttachedMode(boolean attachedMode) {
		this.attachedMode = attachedMode;
	}

	/**
	 * Writes the saved windows to the file: for each, its kind, id, bounds, group, whether it was
	 * open, its type and its text contents, in the order of the list.
	 */
	public void save(File file) throws IOException {
		Properties p = new Properties();
		p.setProperty("count", String.valueOf(configurations.size()));
		p.setProperty("attached", String.valueOf(attachedMode));
		for (int i = 0; i < configurations.size(); i++) {
			WindowConfiguration c = configurations.get(i);
			java.awt.Rectangle b = c.getBounds();
			p.setProperty(i + ".name", c.getName());
			p.setProperty(i + ".id", c.getId() == null ? "" : c.getId());
			p.setProperty(i + ".bounds", b.x + "," + b.y + "," + b.width + "," + b.height);
			p.setProperty(i + ".group", c.getGroup() == null ? "" : c.getGroup().name());
			p.setProperty(i + ".open", String.valueOf(c.isOpen()));
			if (c.getType() != null) {
				p.setProperty(i + ".type", c.getType());
			}
			for (java.util.Map.Entry<String, Object> e : c.getNamedContents().entrySet()) {
				if (e.getValue() instanceof String) {
					p.setProperty(i + ".content." + e.getKey(), (String) e.getValue());
				}
			}
		}
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			p.store(out, "window layout");
		}
	}

	/** Reads the saved windows back; a missing file leaves the layout empty. */
	public void load(File file) throws IOException {
		configurations.clear();
		if (!file.isFile()) {
			return;
		}
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		}
		attachedMode = Boolean.parseBoolean(p.getProperty("attached", "false"));
		int count = Integer.parseInt(p.getProperty("count", "0"));
		for (int i = 0; i < count; i++) {
			String name = p.getProperty(i + ".name");
			if (name == null) {
				continue;
			}
			String id = p.getProperty(i + ".id", "");
			WindowConfiguration c = new WindowConfiguration(name, id.length() == 0 ? null : id);
			String[] b = p.getProperty(i + ".bounds", "0,0,0,0").split(",");
			if (b.length == 4) {
				c.setX(Integer.parseInt(b[0].trim()));
				c.setY(Integer.parseInt(b[1].trim()));
				c.setWidth(Integer.parseInt(b[2].trim()));
				c.setHeight(Integer.parseInt(b[3].trim()));
			}
			String group = p.getProperty(i + ".group", "");
			if (group.length() > 0) {
				try {
					c.setGroup(WindowGroup.valueOf(group));
				} catch (IllegalArgumentException e) {
					Logger.error("unknown window group " + group);
				}
			}
			c.setOpen(Boolean.parseBoolean(p.getProperty(i + ".open", "false")));
			c.setType(p.getProperty(i + ".type"));
			String prefix = i + ".content.";
			for (String key : p.stringPropertyNames()) {
				if (key.startsWith(prefix)) {
					c.setNamedContent(key.substring(prefix.length()), p.getProperty(key));
				}
			}
			configurations.add(c);
		}
	}

	/** A frame moved over the desktop docks once it has rested there (the snap timer). */
	public boolean isDelayedSnap() {
		return true;
	}

	public void removeConfiguration(String id) {
		if (id == null) {
			return;
		}
		for (Iterator<WindowConfiguration> i = configurations.iterator(); i.hasNext(); ) {
			if (id.equals(i.next().getId())) {
				i.remove();
			}
		}
	}

	private Object layoutFlag;

	/** The table layout flag (the column panel's selected state) kept with the settings. */
	public void setLayoutFlag(Object flag) {
		layoutFlag = flag;
	}

	/** Drops the columns kept under the table's key, so the table shows its default columns at its next load. */
	public void resetColumn(Object tableKey) {
		jclient.ClientApplication app = jclient.ClientApplication.getInstance();
		if (tableKey != null && app != null) {
			app.settings().put(tableKey.toString(), null);
		}
	}
}
