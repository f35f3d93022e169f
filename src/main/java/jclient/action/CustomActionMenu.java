package jclient.action;

import jclient.BulletinHolder;

import trader.common.tag.DateTimeTags;

/**
 * A top menu of actions that the user puts together himself.
 */
public class CustomActionMenu extends ActionMenu {

    public CustomActionMenu(BulletinHolder bulletinHolder, DateTimeTags tag) {
        super(bulletinHolder, tag);
    }
}
