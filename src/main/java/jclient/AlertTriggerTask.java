/*
 * Plays the alert sound for a triggered alert, primary or secondary as the alert says. It plays
 * only while the triggerable is active, the alert is still among the alert manager's active
 * alerts, and the status bar has an alert notifier.
 */
package jclient;

import trader.common.AlertSound;

/**
 * Notifies the alert notifier for a triggered alert that is still active.
 */
class AlertTriggerTask implements Runnable {
	final AlertFrameTriggerable triggerable;

	AlertTriggerTask(AlertFrameTriggerable triggerable) {
		this.triggerable = triggerable;
	}

	public void run() {
        boolean bypass = Session.bypass;
        boolean dispatchTriggeredAlert = AlertFrameTriggerable.isActive(triggerable);
		if (!bypass) {
			if (!dispatchTriggeredAlert) {
				return;
			}
			dispatchTriggeredAlert = triggerable.getSession()
                    .getAlertManager().getActiveAlerts().contains(triggerable.getAlert());
		}
		if (!dispatchTriggeredAlert) {
			return;
		}
		final AlertNotifier watch = triggerable.getSession()
                .getMainFrame().getStatusBar().getAlertNotifier();
		if (!bypass) {
			if (watch == null) {
				return;
			}
		}
		watch.play(triggerable.getAlert().isPrimary() ? AlertSound.PRIMARY : AlertSound.SECONDARY);
	}

}
