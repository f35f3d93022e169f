package portfolio.model;

import investment.analysis.Position2;

import jalrotor.def.AccountSpec;
import jalrotor.models.CallbackWrappers;
import jalrotor.models.ModelCallback;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.Timer;

import jutils.ResultCallback;

/**
 * Loads an account's (or model's) portfolio for a plan: its cash and positions from the model
 * service, valued in the base currency once the positions' market prices came (or PRICE_WAIT_MS
 * passed); the callback gets them as a ResearchView once every value is known.
 */
class AccountLoader implements ResultCallback {

	/** How long the valuation waits for the positions' market prices; the average cost values a position still without one. */
	static final int PRICE_WAIT_MS = 3000;

	final InvestmentPlanner owner;

	AccountLoader(InvestmentPlanner owner) {
		this.owner = owner;
	}

	public void onResult(Object result, final ModelCallback callback) {
		InvestmentPlanner.getSharedClient().getModelService().requestModel((AccountSpec) result, CallbackWrappers.edt(new ModelCallback() {
			public void execute(final Object group) {
				whenPriced(((AccountGroup) group).getItems(), new Runnable() {
					public void run() {
						value((AccountGroup) group, callback);
					}
				});
			}
		}));
	}

	void value(AccountGroup group, final ModelCallback callback) {
		final AtomicBoolean built = new AtomicBoolean();
		PortfolioValuation valuation = new PortfolioValuation(group, owner, new ModelCallback() {
			private boolean done;

			public void execute(Object valuation) {
				// the valuation checks itself again as late prices come; the plan takes the first once
				// every row is in (a currency pair found before answers while the rows are still added)
				if (built.get() && !done) {
					done = true;
					callback.execute(ResearchView.of((PortfolioValuation) valuation));
				}
			}
		});
		built.set(true);
		valuation.checkComplete();
	}

	/**
	 * Asks for the market data of the positions' contracts and runs done on the event thread once
	 * each has a last price, or after PRICE_WAIT_MS.
	 */
	void whenPriced(final Collection positions, final Runnable done) {
		final long end = System.currentTimeMillis() + PRICE_WAIT_MS;
		for (Iterator i = positions.iterator(); i.hasNext();) {
			owner.registerPosition(((Position2) i.next()).getContract());
		}
		new Timer(20, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				for (Iterator i = positions.iterator(); i.hasNext() && System.currentTimeMillis() < end;) {
					if (((Position2) i.next()).getContract().getQuote().getLast() == Double.MAX_VALUE) {
						return;
					}
				}
				((Timer) e.getSource()).stop();
				done.run();
			}
		}).start();
	}
}
