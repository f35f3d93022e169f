package jclient;

public class ClearingService {
	public <R> R request(Object a0, Object a1, Object a2, Object a3) {
		return null;
	}
}
