package norrivio.attribs;

public enum OrderRef {
	INSTANCE;
}
