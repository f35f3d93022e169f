package portfolio.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jutils.Logger;

/**
 * The amount of a model action: a typed value waits as pending until it is applied (later, on the
 * event thread), at most up to a cap; listeners hear each applied amount.
 */
class AmountController {

	double pending;
	private double amount;
	private final List listeners = new ArrayList();

	void addListener(Runnable listener) {
		listeners.add(listener);
	}

	double getAmount() {
		return amount;
	}

	/** The value is applied later as it is then. */
	void setPending(double value) {
		pending = value;
		Logger.runLater(new ReloadTask(this));
	}

	/** The value is applied later, no larger than the cap. */
	void setPending(double value, double cap) {
		pending = value;
		Logger.runLater(new UpdateTask(this, cap));
	}

	void update(double value) {
		amount = value;
		for (Iterator i = new ArrayList(listeners).iterator(); i.hasNext();) {
			((Runnable) i.next()).run();
		}
	}

	void update(double value, double cap) {
		update(Math.min(value, cap));
	}
}
