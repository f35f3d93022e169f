package jclient;

public enum ClosePosition {
	CLOSE_MULTI_POSITIONS, CLOSE_SINGLE_POSITION;
}
