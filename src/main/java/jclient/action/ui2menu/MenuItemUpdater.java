package jclient.action.ui2menu;

import jclient.ClientApplication;

/**
 * Brings a menu's items up to date with the client's permissions; a menu's updater says which.
 */
public abstract class MenuItemUpdater {

	public abstract void update(ClientApplication client);
}
