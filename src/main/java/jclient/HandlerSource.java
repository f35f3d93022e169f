package jclient;

/**
 * The message label a status handler writes to.
 */
public class HandlerSource extends MessageLabel {
}
