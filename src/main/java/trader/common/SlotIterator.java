package trader.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class SlotIterator {

	private final Iterator slots;

	public SlotIterator() {
		this(new ArrayList());
	}

	public SlotIterator(Collection slots) {
		this.slots = new ArrayList(slots).iterator();
	}

	public boolean hasNext() {
		return slots.hasNext();
	}

	public WindowSlot next() {
		return (WindowSlot) slots.next();
	}
}
