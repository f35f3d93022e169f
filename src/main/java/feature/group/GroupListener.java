package feature.group;

import jclient.ErrorCodes;

import belvalio.WindowGroup;

/**
 * A window that follows the selections made in its window group.
 */
public interface GroupListener
{
	Object getOwner();

	WindowGroup getWindowGroup();

	boolean accepts( ErrorCodes contract );
}
