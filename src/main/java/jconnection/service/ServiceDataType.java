package jconnection.service;

public enum ServiceDataType {
	GENERIC, TOP, BID_ASK, LAST;
}
