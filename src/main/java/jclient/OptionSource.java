package jclient;

import optionmodel.OptionContract;

/**
 * This is an interface of an object that has an option.
 */
public interface OptionSource
{
	/**
	 * Gets the option of the source.
	 *
	 * @return The option.
	 */
	OptionContract getOption();

	/**
	 * @return boolean
	 */
	boolean isActive();
}
