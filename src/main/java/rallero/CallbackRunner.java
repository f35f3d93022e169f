/*
 * Wraps a service handler as a Runnable, calling its process method on each run; the owner entry
 * is stored alongside.
 */
package rallero;

class CallbackRunner implements Runnable {
    final ServiceHandler target;
    final CalendarHotkeyEntry owner;

    CallbackRunner(CalendarHotkeyEntry owner, ServiceHandler target) {
        this.owner = owner;
        this.target = target;
    }

    public void run() {
        target.process();
    }
}
