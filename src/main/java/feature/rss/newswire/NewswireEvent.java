/*
 * Event from a NewswireModel that carries a type, and whose capability answers depend only on that
 * type: never available, editable only for observing status, and pinned only for permission
 * changes. toString gives the class name and the type.
 */
package feature.rss.newswire;

import java.util.EventObject;

import veldaren.wintab.WintabCapabilities;

public class NewswireEvent extends EventObject implements WintabCapabilities {

	private final NewswireModelEvent$Type type;

	public NewswireModelEvent$Type getType() {
		return type;
	}

	@Override
	public boolean isAvailable() {
		return false;
	}

	@Override
	public boolean isEditable() {
		return this.type == NewswireModelEvent$Type.OBSERVING_STATUS;
	}

	@Override
	public boolean isPinned() {
		return this.type == NewswireModelEvent$Type.PERMISSIONS_CHANGED;
	}

	public NewswireEvent(NewswireModel source, NewswireModelEvent$Type type) {
		super(source);
		this.type = type;
	}

	@Override
	public String toString() {
		return getClass().getName() + " type=" + type;
	}

}
