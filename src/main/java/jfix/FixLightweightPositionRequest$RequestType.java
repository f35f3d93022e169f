package jfix;

public enum FixLightweightPositionRequest$RequestType {
	SLOW, SNAPSHOT, UNSUBSCRIBE;
}
