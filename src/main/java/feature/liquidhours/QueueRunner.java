/*
 * Drains a RunnableQueue's deferred tasks, copying and clearing the pending list under its lock,
 * then running each copy outside it and logging any throwable.
 */
package feature.liquidhours;

import java.util.ArrayList;
import java.util.Iterator;

import jutils.Logger;

class QueueRunner implements Runnable {
  final RunnableQueue queue;

  QueueRunner(RunnableQueue queue) {
    this.queue=queue;
  }

  @Override
    public void run() {
    ArrayList runnables=null;
    // This is the synchronized wrapper's own lock, so a task added here is not lost.
    synchronized(RunnableQueue.getPending(queue)) {
      runnables=new ArrayList(RunnableQueue.getPending(queue));
      RunnableQueue.getPending(queue).clear();
    }
    for(Iterator i=runnables.iterator(); i.hasNext();) {
      try {
        ((Runnable)i.next()).run();
      } catch(Throwable t) {
        Logger.error("Liquid hours mgr runnable error", t);
      }
    }
  }
}
