package jclient;

public class PriceService {
	public <R> R request(Object a0, int a1, Object a2) {
		return null;
	}
}
