package jclient;

public class MessageHandler2 {
	public <R> R handle(ErrorCodes a0) {
		return null;
	}
}
