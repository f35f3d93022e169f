package jalrorio;

public abstract class ComboParams {
	/** Appends the combo's legs, as tag fields, to a message being built. */
	public abstract <R> R appendTo(StringBuffer buffer);
}
