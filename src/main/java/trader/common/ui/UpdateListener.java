package trader.common.ui;

import jclient.Subscription;

/**
 * Told when a content attachment hands over its message label, is hidden, shown again, or needs
 * its text refreshed.
 */
public interface UpdateListener {

    int getPriority();

    void onSubscribe(Subscription subscription);

    void onSuspend();

    void onResume();

    void onUpdate();
}
