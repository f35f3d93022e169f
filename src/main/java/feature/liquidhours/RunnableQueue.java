/*
 * Keeps the registered request tasks and the runnables deferred until none remain; enqueue runs a
 * task at once when none are registered, and removing the last one schedules a QueueRunner through
 * Logger.invokeLater.
 */
package feature.liquidhours;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import jutils.Logger;

/**
 * Stores a set of requests and a set of pending runnables to be run when the requests are completed
 */
class RunnableQueue {

  //Synchronized list of active requests
  private final Collection requests=Collections.synchronizedCollection(new ArrayList());
  private final Collection pending=Collections.synchronizedCollection(new ArrayList());
  private final Runnable drainTask=new QueueRunner(this);

  public void enqueue(Runnable task) {
    boolean isEmpty;
    // Checking and adding under this lock keeps enqueue atomic against removeRequest, so a task
    // cannot be stranded in pending.
    synchronized(requests) {
      isEmpty=requests.isEmpty();
      if(!isEmpty) {
        pending.add(task);
      }
    }
    if(isEmpty) {
      // Runs on the caller's thread, outside the lock.
      task.run();
    }
  }

  public boolean addRequest(HoursRequestTask r) {
    return requests.add(r);
  }

  public boolean removeRequest(HoursRequestTask r) {
    boolean result;
    boolean drain;
    synchronized(requests) {
      result=requests.remove(r);
      // No runner is scheduled while pending is empty.
      drain=requests.isEmpty() && !pending.isEmpty();
    }
    if(drain) {
      Logger.invokeLater(drainTask);
    }
    return result;
  }

  public synchronized Collection getRequests() {
    // A copy lets callers iterate while tasks register or leave.
    return new ArrayList(requests);
  }

  static Collection getPending(RunnableQueue queue) {
    return queue.pending;
  }
}
