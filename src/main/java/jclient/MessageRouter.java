/*
 * Sends message requests keyed by their normalized string through two RequestTrackers: sendMessage
 * uses sendQueue and first tries a cache of registered messages, while sendMessageWithAgent uses
 * retryQueue and passes a number and security type along. If a tracker's send returns false, the
 * request goes to the application's sender; if that also fails, the tracker entry is cancelled and
 * the callback gets onFailure. When ClientApplication.flag is set, the cache and sender steps are
 * skipped.
 */
package jclient;

import java.util.HashMap;
import java.util.Map;

import jclient.selectmenu.ResultHandler;

import jfix.Message;
import jfix.MessageKey;
import jfix.SecurityType;

import jutils.RequestTracker;

public class MessageRouter
{
	private final RequestTracker sendQueue;
	private final RequestTracker retryQueue;
	/**
	 * Maps a normalized key to the Message whose registration sendQueue accepted; only register
	 * fills it and only reset empties it.
	 */
	private final Map callbacks;

	private ClientApplication getGlobals() {
		return ClientApplication.getInstance();
	}

	public MessageRouter() {
		this.sendQueue= new RequestTracker();
		this.retryQueue= new RequestTracker();
		this.callbacks= new HashMap();

		this.sendQueue.setLogging(false);
		this.retryQueue.setLogging(false);
	}

	public void sendMessage(final String s, final ResultHandler callback) {
		final boolean flag = ClientApplication.flag;
		final String normalize = MessageKey.normalize(s);
		// A cached message answers the callback at once, with no tracker entry and no send.
		final Message message= (Message) this.callbacks.get(normalize);
		if (!flag) {
			if (message != null) {
				callback.onResult(message);
				return;
			}
		}
		boolean sent = this.sendQueue.send(normalize, callback);
		if (!flag) {
			if (sent) {
				return;
			}
			// The sender gets the upper-cased original string, not the normalized key used by the
			// tracker.
			sent = this.getGlobals().getSender().send(new MessageKey(s.toUpperCase()));
		}
		if (sent) {
			return;
		}
		// Both routes failed, so the pending key is removed from the tracker before the failure is
		// reported under that key.
		this.sendQueue.cancel(normalize);
		callback.onFailure(normalize, "Sending message failed");
	}

	public void sendMessageWithAgent(final String s, final int n, final SecurityType securityType, final ResultHandler callback) {
		final boolean flag = ClientApplication.flag;
		final String normalize= MessageKey.normalize(s);
		boolean sent = this.retryQueue.send(normalize, callback);
		if (!flag) {
			if (sent) {
				return;
			}
			sent = this.getGlobals().getSender().send(new MessageKey(s.toUpperCase(), n, securityType));
		}
		if (sent) {
			return;
		}
		this.retryQueue.cancel(normalize);
		callback.onFailure(normalize, "Sending message failed");
	}

	public void register(final Message subscriber) {
		// Only a message that sendQueue.register accepts is cached; retryQueue gets every message,
		// but only when the flag is clear.
		final boolean send= this.sendQueue.register(subscriber);
		if ( !ClientApplication.flag ) {
            if (send) {
                this.callbacks.put(MessageKey.normalize(subscriber.getKey()), subscriber);
            }
            this.retryQueue.register(subscriber);
        }
	}

	/**
	 * Clears the cache and both trackers together, so no cached answer outlives its tracker state.
	 */
	public void reset() {
		this.callbacks.clear();
		this.sendQueue.reset();
		this.retryQueue.reset();
	}
}
