package pelbetec.order;

public enum PositionType {
	LONG, SHORT;
}
