package norrivio.attribs;

public enum ClearingAttrib {
	NONE, PENDING, SETTLED;

	public boolean isSettled() {
		return this == SETTLED;
	}
}
