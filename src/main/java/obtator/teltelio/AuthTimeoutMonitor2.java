/*
 * Runs a background thread that checks the shared AuthTimeoutMonitor about once a second and fires
 * its timeout once the elapsed time has passed the limit. The elapsed time, the timeout and the
 * observer are all read under the monitor's lock, so they form one consistent snapshot. The
 * observer is called, and stop() is sent to the monitor, only after the lock is released.
 */
package obtator.teltelio;

import obtator.jutils.ErrorLog;
import obtator.jutils.StoppableThread;

class AuthTimeoutMonitor2 extends StoppableThread
{

    public AuthTimeoutMonitor2(AuthTimeoutMonitor monitor)
    {
        super("AuthTimeoutMonitorThread");
        session = monitor;
    }

    @Override
    public void run()
    {
        boolean flag = AuthMessage.suppressed;
        ErrorLog.log("Starting ");
        while(!isInterrupted())
        {
            if(flag)
                return;
            // If pause returns false, the loop ends; this is treated as a request to stop rather
            // than as a tick.
            boolean flag1 = pause(1000L);
            if(!flag)
            {
                if(!flag1 && !flag)
                    break;
            }
            int i1;
            AuthObserver observer;
            synchronized(session)
            {
                long l = AuthTimeoutMonitor.elapsedOf(session);
                long l1 = AuthTimeoutMonitor.timeoutOf(session);
                int j1 = l < l1 ? -1 : l == l1 ? 0 : 1;
                // With AuthMessage.suppressed false, a tick counts as a timeout only when elapsed
                // is strictly greater than the timeout. For example, 30000 against 30000 gives 0,
                // and 30001 gives 1.
                if(!flag)
                    j1 = j1 > 0 ? 1 : 0;
                i1 = j1;
                observer = AuthTimeoutMonitor.listenerOf(session);
            }
            if(i1 != 0)
            {
                ErrorLog.log("AuthTimeoutMonitor: Timeout!");
                AuthObserver observer1 = observer;
                if(!flag)
                {
                    // When there is no observer, the timeout is logged and the monitor is stopped
                    // without any callback.
                    if(observer1 != null)
                    {
                        observer1 = observer;
                        observer1.onTimeout();
                    }
                } else
                {
                    observer1.onTimeout();
                }
                session.stop();
            }
            if(flag)
                break;
        }
        ErrorLog.log("Terminating");
    }

    final AuthTimeoutMonitor session;
}
