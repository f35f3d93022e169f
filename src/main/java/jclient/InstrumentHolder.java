package jclient;

/**
 * The interface for holding a single instrument.
 */
public interface InstrumentHolder
{
	/**
	 * Gets the instrument.
	 * @return The instrument.
	 */
	ErrorCodes getInstrument();

	/**
	 * Sets the instrument.
	 * @param instrument The instrument.
	 */
	void setInstrument(ErrorCodes instrument);
}
