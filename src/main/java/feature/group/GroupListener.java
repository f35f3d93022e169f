package feature.group;

import jclient.ErrorCodes;

import belvalio.WindowGroup;

/**
 * A window that follows the selections made in its window group.
 */
public interface GroupListener
{
	/** A listener that names no owner is its own. */
	default Object getOwner()
	{
		return( this );
	}

	WindowGroup getWindowGroup();

	boolean accepts( ErrorCodes contract );
}
