package belvalio;

import java.util.List;

import java.util.Iterator;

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

	public Iterator findConfigurations(String p0) {
		return null;
	}

	public void setWindowNames(String[] p0, String p1) {
	}

	public List getConfigurations() {
		return null;
	}

	public void setAttachedMode(boolean p0) {
	}

	public boolean isDelayedSnap() {
		return false;
	}

	public void removeConfiguration(String p0) {
	}

	public void setLayoutFlag(Object p0) {
	}

	public void resetColumn(Object p0) {
	}
}
