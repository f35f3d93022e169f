/*
 * Option model listener whose update callback does nothing when notified.
 */
package jclient;

import optionmodel.OptionModelOwner;

class NoOpListener implements OptionModelListener {

    public void onUpdate(OptionModelOwner optionmodelowner) {
    }

    NoOpListener() {
    }
}
