/*
 * Receives text messages for the client application; DEFAULT_IMPL gives one shared default
 * handler.
 */
package jclient;

public interface MessageHandler extends EventSink {
   MessageHandler DEFAULT_IMPL = new DefaultMessageHandler();

   void handleMessage(ClientApplication application, String message);
}
