package pelbetec.privatehk;

/** The listener the fixed income tick of TorleRelAction is subscribed under, until its disposer removes it. */
class TorleRelListener implements jclient.TorleRelListener {
    final TorleRelAction action;

    TorleRelListener(final TorleRelAction action) {
        this.action = action;
    }
}
