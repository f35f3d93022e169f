/*
 * Background task that adds each given rollover item to the controller. When it finishes, it tells
 * the model that the roll-to options changed, sets the ready status and calls showPage with false.
 * A failure is logged, and the finishing steps still run.
 */
package feature.optionhedger.rollover;

import java.util.Iterator;
import java.util.List;

import jutils.Logger;
import jutils.thread.BackgroundTask;

import trader.common.tag.DateTimeTags;

class RolloverRollTask extends BackgroundTask {
	final List items;
	final RolloverController controller;

	RolloverRollTask(RolloverController controller, List items) {
		this.controller = controller;
		this.items = items;
	}

	protected List rollAll() throws Exception {
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			RolloverItem item = (RolloverItem) iterator.next();
			// The MODE check comes before addItem, so a nonzero MODE adds no items at all.
			if (RolloverController.MODE != 0) {
				break;
			}
			RolloverController.addItem(controller, item);
		}
		return items;
	}

	@Override
	protected void onFinished() {
		try {
			get();
		} catch (Exception exception) {
			Logger.error(exception);
		}

		RolloverController.model(controller).onRollToOptionsUpdated();
		RolloverController.statusLabel(controller).setText(DateTimeTags.ITEMS_READY.text());
		RolloverController.showPage(RolloverController.page(controller), false);
	}

	@Override protected Object compute() throws Exception {
		return rollAll();
	}
}
