package jclient;

public class IObservedEcClient {
	public static class ClientType {
	}
}
