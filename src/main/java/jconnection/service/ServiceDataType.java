package jconnection.service;

public enum ServiceDataType {
	GENERIC;
}
