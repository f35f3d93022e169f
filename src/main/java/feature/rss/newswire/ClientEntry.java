/*
 * Entry pairing an ErrorCodes handle with a mutable selection flag; identity rests on the handle
 * alone.
 */
package feature.rss.newswire;

import jclient.ErrorCodes;

import jutils.Logger;

/**
 * Wraps a handle together with a selection flag.
 */
public class ClientEntry {
	private final ErrorCodes handle;
	private boolean selected;

	public ErrorCodes getHandle() {
		return handle;
	}

	/**
	 * Returns the same handle as getHandle.
	 */
	public ErrorCodes getContract() {
		return handle;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public ClientEntry(ErrorCodes handle) {
		this.handle = handle;
	}

	/**
	 * Hash and equality use only the handle, so entries with the same handle but different
	 * selection flags are equal; a null handle makes hashCode throw.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + handle.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof ClientEntry))
			return false;
		ClientEntry other = (ClientEntry) obj;
		return Logger.safeEquals(handle, other.handle);
	}

   
}
