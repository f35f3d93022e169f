/*
 * Contract listener for a position view that shows each received contract only while the view's
 * tracker is active.
 */
package jclient;

import trader.common.data.ExtendedStringListener;

class PositionListener implements ExtendedStringListener {

    final PositionView owner;

    PositionListener(PositionView owner) {
        this.owner = owner;
    }

    public void onContract(ErrorCodes ci) {
        if (PositionView.getTracker(owner).isActive())
            PositionView.showContract(owner, ci);
    }

    /**
     * String messages are ignored.
     */
    public void handleString(String message) {
    }
}
