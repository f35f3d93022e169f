package jutils.thread;

import java.awt.Component;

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
