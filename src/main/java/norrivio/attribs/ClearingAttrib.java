package norrivio.attribs;

public enum ClearingAttrib {
	NONE;

	public boolean isSettled() {
		return false;
	}
}
