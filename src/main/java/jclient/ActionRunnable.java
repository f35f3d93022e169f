/*
 * Adapts a Worker to Runnable, so running it calls the worker's execute.
 */
package jclient;

class ActionRunnable implements Runnable
{
    final Worker action;
    
    ActionRunnable(final Worker action) {
        this.action = action;
    }
    
    @Override
    public void run() {
        this.action.execute();
    }
}
