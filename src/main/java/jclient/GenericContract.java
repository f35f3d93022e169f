package jclient;

public interface GenericContract {
	default <R> R getSeedExchange() {
		return null;
	}
}
