package jclient;

/**
 * The message label that a content attachment hands to its update listener.
 */
public class Subscription extends HandlerSource {
}
