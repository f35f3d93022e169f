/*
 * Calls onResponse on each listener in the live set that Flags.getListenersOf returns, in the
 * set's iteration order; Flags.notifyListeners runs it through Logger.invokeLater.
 */
package scanner.sidecar;

import java.util.Iterator;

/**
 * Runnable class for notifying response listeners.
 */
class ResponseNotifier implements Runnable
{
    final Flags owner;

    ResponseNotifier(Flags owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        for (Iterator i = Flags.getListenersOf(owner).iterator(); i.hasNext();)
        {
            ResponseListener listener = (ResponseListener) i.next();
            listener.onResponse();
        }
    }
}
