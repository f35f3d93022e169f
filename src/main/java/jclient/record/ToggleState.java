package jclient.record;

/**
 * Holder of an enabled and an active flag.
 * */
public class ToggleState
{
	/** Shared default toggle instance. */
	public static final ToggleState DEFAULT = new ToggleState();


	/**
	 * Returns toggle's <b>enabled</b> state.
	 *
	 * @return toggle's <b>enabled</b> state
	 */
	public boolean isEnabled()
	{
		// Both flags start false because the fields have no initializer.
		return enabled;
	}


	/**
	 * Returns toggle's <b>active</b> state.
	 *
	 * @return toggle's <b>active</b> state
	 */
	public boolean isActive()
	{
		return active;
	}


	/**
	 * Supplies toggle use state.
	 *
	 * @param enabled the <b>enabled</b> option to set
	 */
	public void setEnabled(boolean enabled)
	{
		// DEFAULT is one shared mutable instance, so calling setters on it changes the state for
		// every holder.
		this.enabled = enabled;
	}


	/**
	 * Supplies toggle active state.
	 *
	 * @param active the <b>active</b> option to set
	 */
	public void setActive(boolean active)
	{
		this.active = active;
	}




	/** Toggle enabled state. */
	private boolean enabled;

	/** Toggle active state. */
	private boolean active;
}
