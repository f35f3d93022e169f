/*
 * Base for news tasks that run at most once. execute sends the work to the HmdsNewsSupplier when
 * the client has a route for its news session, and otherwise to the handler given to the
 * constructor. A one-shot gate makes any run after the first return without doing anything.
 */
package feature.news;

import jclient.ClientApplication;

import jconnection.service.ServiceTask;

import jutils.Logger;
import jutils.thread.OneShotFlag;

public abstract class RequestTask implements ServiceTask
{

	/**
	 * Claimed with trySet(true) before perform; if the claim fails, the run returns without
	 * calling perform.
	 */
	private final OneShotFlag gate = new OneShotFlag(false);

	public boolean isGateOpen()
	{
		return this.gate.isSet();
	}

	public static ClientApplication getClient()
	{
		return ClientApplication.getInstance();
	}

	private static HmdsNewsSupplier getTransport()
	{
		return getClient().getServices().getNewsSupplier();
	}

	final private NewsRequestHandler delegate;

	/**
	 * Subclasses call one request method on the handler they are given; it may be either the
	 * transport or the delegate.
	 */
	protected abstract void perform(NewsRequestHandler supplier);

	public RequestTask(NewsRequestHandler delegate)
	{
		this.delegate = delegate;
	}

	@Override
	public void execute()
	{
		// without a route to the news session the request goes to the delegate
		if (this.getClient().getRoutes().getRoute(HmdsNewsSupplier.NEWS_SESSION) == null)
		{
			if (Logger.isDebug())
			{
				NewsMTLog.NO_HMDS_ROUTE.log();
			}
			runWithDelegate();
		}
		else
		{
			runWithTransport();
		}
	}

	private void runWithTransport()
	{
		if (!this.gate.trySet(true))
			return;

		perform(getTransport());
	}

	void runWithDelegate()
	{
		if (!this.gate.trySet(true))
			return;

		perform(this.delegate);
	}

}
