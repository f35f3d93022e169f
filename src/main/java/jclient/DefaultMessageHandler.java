package jclient;

public class DefaultMessageHandler implements MessageHandler {
	public void handleMessage(ClientApplication a0, String a1) {
	}
}
