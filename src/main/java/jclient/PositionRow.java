package jclient;

public interface PositionRow {

	ErrorCodes getData();
}
