package jclient;

import jalrotor.models.ModelCallback;
import jalrotor.models.ResultCallback;
import jalrotor.models.SummaryCallback;

import jfix.FixMessage;

/**
 * Hands a model summary reply on as a map: the lines of a model (tag 6008 or 15 names a line,
 * 6917 its target and 6918 its actual percent) by name, or else the accounts of the reply (tag 1)
 * with their values (6917). Null stays null; other results pass as they are.
 */
public class SummaryReplyCallback implements SummaryCallback, ModelCallback {

	static final int VALUE = 6917;

	private final ResultCallback delegate;

	public SummaryReplyCallback(ResultCallback delegate) {
		this.delegate = delegate;
	}

	public void execute(FixMessage reply) {
		if (reply == null) {
			delegate.execute(null);
		} else if (reply.getFields().containsKey(6008) || reply.getFields().containsKey(15)) {
			delegate.execute(ModelSummaryRequestManager.quoteDetailsFrom(reply, null));
		} else {
			delegate.execute(ModelSummaryRequestManager.accountsFrom(reply, null, VALUE));
		}
	}

	public void execute(Object result) {
		if (result instanceof FixMessage || result == null) {
			execute((FixMessage) result);
		} else {
			delegate.execute(result);
		}
	}
}
