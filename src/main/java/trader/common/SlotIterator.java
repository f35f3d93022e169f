package trader.common;

public class SlotIterator {

	public boolean hasNext() {
		return false;
	}

	public WindowSlot next() {
		return null;
	}
}
