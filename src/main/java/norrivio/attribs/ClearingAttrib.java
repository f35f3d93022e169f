package norrivio.attribs;

public enum ClearingAttrib {
	NONE;
}
