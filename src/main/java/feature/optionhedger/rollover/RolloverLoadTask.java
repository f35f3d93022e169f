/*
 * Background task that queries positions for the controller's accounts and subscription, then
 * passes the sorted list to the model and updates the page and status label. compute runs
 * loadItems. onFinished reads that result through get and falls back to an empty list on any
 * failure, so the later steps still run.
 */
package feature.optionhedger.rollover;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ji18n.Language;

import jutils.Logger;
import jutils.thread.BackgroundTask;

import trader.common.tag.DateTimeTags;

class RolloverLoadTask extends BackgroundTask {

	final boolean notifyIfEmpty;
	final RolloverController controller;

	RolloverLoadTask(RolloverController controller, boolean notifyIfEmpty) {
		this.controller = controller;
		this.notifyIfEmpty = notifyIfEmpty;
	}

	protected List loadItems() throws Exception {
	    talrenex.PositionRequests requests = RolloverController.requests(controller);
		// The query sees a read-only copy of the controller's account list, taken under the list's
		// lock, so it cannot add or remove accounts nor see a rebuild of the list half done.
		synchronized (RolloverController.accounts(controller)) {
			requests.setAccounts(Collections.unmodifiableList(new ArrayList(RolloverController.accounts(controller))));
		}
		List lstPositions = requests.query(new PositionQuery(RolloverController.subscription(controller).getPrimary(), RolloverController.subscription(controller).getSecondary(), null, null));
		// The sort uses the elements' natural order: an element that is not Comparable throws
		// here, and onFinished then takes the empty-list path.
		Collections.sort(lstPositions);
		return lstPositions;
	}

	@Override protected void onFinished() {
		List results;
		try {
			results = (List) get();
		} catch (Exception exception) {
			Logger.error(exception);
			results = new ArrayList(); // prevent results = null
		}
		RolloverController.model(controller).setRollToItems(results);
		// The no-items message appears only when the task was created with notifyIfEmpty.
		if (results.isEmpty() && notifyIfEmpty) {
			Logger.showMessage(RolloverController.page(controller).getFrame(), Language.get("There_are_no_items_to_display"));
		}

		// Both branches call showPage with false. They differ only in clearing the position cache:
		// it is cleared whenever a selection exists, and otherwise only when something is pending.
		if (RolloverController.selected(controller) != null) {
			RolloverController.getSession().getPositionService().clearCache();
			RolloverController.showPage(RolloverController.page(controller), false);
		} else {
			if (RolloverController.pending(controller) != null) {
				RolloverController.getSession().getPositionService().clearCache();
			}
			RolloverController.showPage(RolloverController.page(controller), false);
		}

		List items = RolloverController.model(controller).getRollToItems();
		// With more than 10 items, for example 11, only the too-many text is shown and the
		// controller's items stay as they were. With 10 or fewer, a copy is passed to setItems and
		// the ready text is shown.
		if (items.size() > 10) {
			RolloverController.statusLabel(controller).setText(DateTimeTags.TOO_MANY_ITEMS.text());
		} else {
			RolloverController.setItems(controller, new ArrayList(items), false);
			RolloverController.statusLabel(controller).setText(DateTimeTags.ITEMS_READY.text());
		}
		RolloverController.redraw(controller);
	}

	@Override protected Object compute() throws Exception {
		return loadItems();
	}
}
