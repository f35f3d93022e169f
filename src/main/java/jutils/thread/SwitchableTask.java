package jutils.thread;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

abstract public class SwitchableTask extends ComponentTransition {

	private boolean enabled;

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	public boolean isReady() {
		return true;
	}

	public SwitchableTask(Component component) {
		super(component);
	}

	/**
	 * 
	 * @param component
	 * @param minimum
	 * @param maximum
	 */
	public SwitchableTask(Component component, int minimum, int maximum) {
		super(component, minimum, maximum);
	}

	/**
	 * Runs only when ready and the health check passes.
	 */
	public boolean canRun() {
		if (!isReady())
			return false;
		return jutils.health.HealthCheck.isHealthy();
	}


	public void deactivate() {
		enabled = false;
		if (canRun()) {
			animateOff();
		} else {
			// Without animation, it jumps straight to the end fraction and completes.
			stopAnimation();
			setFraction(0.0);
			setFraction(1.0);
			complete();
		}
	}

	/**
	 * The window animated: the component itself when it is a window, else the window holding it.
	 */
	public Window getWindow() {
		Component c = getComponent();
		return c instanceof Window ? (Window) c : c == null ? null : SwingUtilities.getWindowAncestor(c);
	}

	/** Runs the animation from its start; a running one starts over. */
	public void start() {
		animateOn();
	}

	public void stop() {
		stopAnimation();
	}

	/** Stops the animation, so the next start begins at its first frame. */
	public void reset() {
		stopAnimation();
	}

	@Override
	public void onStep(double progress) {
		onFrame(progress);
	}

	@Override
	public void onFinish() {
		onEnd();
	}

	/** Each frame, with the progress from 0 to 1. */
	protected void onFrame(double progress) {
	}

	/** After the last frame. */
	protected void onEnd() {
	}

	/**
	 * A timer that runs the task once, delay milliseconds after each start; stop cancels a
	 * pending run.
	 */
	public static SwitchableTask create(int delay, Runnable task) {
		return new DelayedRun(delay, task);
	}

	/** Runs the task once after delay milliseconds. */
	public static SwitchableTask schedule(int delay, Runnable task) {
		SwitchableTask timer = create(delay, task);
		timer.start();
		return timer;
	}

	private static class DelayedRun extends SwitchableTask {
		private final Runnable task;

		DelayedRun(int delay, Runnable task) {
			super(null, 1, delay);
			this.task = task;
		}

		@Override
		protected void onEnd() {
			task.run();
		}
	}

	public void activate() {
		enabled = true;
		if (canRun()) {
			animateOn();
		} else {
			stopAnimation();
			setFraction(1.0);
			setFraction(0.0);
			complete();
		}
	}

}
