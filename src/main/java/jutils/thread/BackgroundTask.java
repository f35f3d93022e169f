/*
 * Runs a unit of background work as both a Future and a Runnable by delegating to an inner
 * FutureTask built around this object. execute2 submits the task to a shared pool, and run
 * executes it on the caller's thread. State starts as PENDING, is changed through setStateOf, and
 * is reported as DONE once the future completes. Chunks from publish and progress changes are
 * batched through lazily created publishers. Property events go through an
 * EdtPropertyChangeSupport, and finishing goes through finishOnEdt, which runs the done step
 * immediately on the event thread and otherwise queues it on a shared publisher.
 */
package jutils.thread;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.swing.SwingUtilities;

public abstract class BackgroundTask implements Future, Runnable {
	
    /**
     * Every Future method and run delegate here, so cancellation, result and exception follow
     * FutureTask rules.
     */
    private final FutureTask futureTask;
    private final PropertyChangeSupport changeSupport;
    private volatile int progress;
    private volatile SwingWorker$StateValue state;
	/**
	 * Both publishers are created on first need under the instance lock and reused afterwards.
	 */
	private ChunkPublisher publisher;
	private ChunkPublisher progressPublisher;
	
	public BackgroundTask() {
        final WorkerCallable callable = new WorkerCallable(this);
        futureTask = new WorkerFutureTask(this, callable);
        state = SwingWorker$StateValue.PENDING;
        changeSupport = new EdtPropertyChangeSupport(this, this);
        publisher = null;
        progressPublisher = null;
	}
	
	abstract protected Object doInBackground() throws Exception;

    public final void run() {
        // FutureTask runs its callable at most once, so calling run again after completion or
        // cancellation does nothing.
        futureTask.run();
    }

    protected final void publish(Object[] chunks) {
    	// Only the lazy creation is locked; the publish call itself runs outside this lock.
    	synchronized (this) {
    		if (publisher == null) {
    			publisher = new ProcessPublisher(this);
    		}
		}
    	publisher.publish(chunks);
    }
    
    protected void process(List chunks) {
    }

    protected void done() {
    }

    protected final void setProgress(final int progress) {
    	// The allowed range is 0 to 100 inclusive; for example, 101 throws before any state
    	// changes.
    	if (progress < 0 || progress > 100) {
    		throw new IllegalArgumentException("the value should be from 0 to 100");
    	} else {
    		int oldValue = this.progress;
    		// Setting the current value again returns early, so no event is published.
    		if (oldValue == progress) {
    			return;
    		}
    		oldValue = this.progress;
    		this.progress = progress;
    		// Progress is published only when "progress" listeners exist. For example, going from
    		// 30 to 45 publishes the pair {30, 45} as old and new values.
    		if (getPropertyChangeSupport().hasListeners("progress")) {
    			synchronized (this) {
    				if (progressPublisher == null) {
    					progressPublisher = new ProgressPublisher(this);
    				}
    			}
    			progressPublisher.publish(new Integer[] { oldValue, progress });
    		}
    	}
    }

	public final int getProgress() {
		return progress;
	}

    public final void execute2() {
        // Unlike run, this puts the task on the shared pool instead of the calling thread.
        getExecutor().execute(this);
    }

	public final boolean cancel(boolean mayInterruptIfRunning) {
		return futureTask.cancel(mayInterruptIfRunning);
	}
	
	public final boolean isCancelled() {
		return futureTask.isCancelled();
	}

	public final boolean isDone() {
		return futureTask.isDone();
	}

	public final Object get() throws InterruptedException, ExecutionException {
		return futureTask.get();
	}

	public final Object get(long timeout, TimeUnit unit) throws InterruptedException,
			ExecutionException, TimeoutException {
		return futureTask.get(timeout, unit);
	}

    public final void addPropertyChangeListener2(PropertyChangeListener listener) {
        getPropertyChangeSupport().addPropertyChangeListener(listener);
    }

    public final void removePropertyChangeListener2(PropertyChangeListener listener) {
        getPropertyChangeSupport().removePropertyChangeListener(listener);
    }

    public final void firePropertyChange2(String propertyName,
                                         Object oldValue,
                                         Object newValue) {
        getPropertyChangeSupport().firePropertyChange(propertyName, oldValue, newValue);
    }

    public final PropertyChangeSupport getPropertyChangeSupport() {
        return changeSupport;
    }

	public final SwingWorker$StateValue getState() {
		// A completed future overrides the stored state, whatever setStateOf last set.
		if (isDone()) {
            return SwingWorker$StateValue.DONE;
        } else {
            return state;
        }
	}

    private void setState(SwingWorker$StateValue state) {
        final SwingWorker$StateValue oldState = this.state;
        this.state = state;
        // The event is fired through the EDT-aware support, so off the event thread the listeners
        // are called later.
        firePropertyChange2("state", oldState, state);
    }

    private void finishOnEdt() {
    	Runnable done = new DoneRunnable(this);
    	// Off the event thread, the done step is queued on the shared publisher, and there it
    	// flushes via invokeLater.
    	if (!SwingUtilities.isEventDispatchThread()) {
    		BackgroundTask.getEdtPublisher().publish(new Runnable[] { done });
    	} else {
    		done.run();
    	}
    }

    /**
     * to initialize lazily
     */
    private static ExecutorService executor = null;

    /**
     * Built once, on first use, under the class lock, and every later call returns the same pool.
     * It is given 0 and MAX_POOL_SIZE, a 5-second keep-alive, an unbounded queue and the worker
     * factory.
     */
    private static synchronized ExecutorService getExecutor() {
        if (executor == null) {
        	WorkerThreadFactory threadFactory = new WorkerThreadFactory();
        	executor = new WorkerThreadPool(0, MAX_POOL_SIZE, 
            		5L, TimeUnit.SECONDS,
            		new LinkedBlockingQueue(),
            		threadFactory);
        }
        return executor;
    }

    /**
     * Maximum number of pooled worker threads.
     */
    private static final int MAX_POOL_SIZE = 10;
    
	/**
	 * Static accessors let other classes in the package drive a task's state and finish step.
	 */
	static void setStateOf(BackgroundTask backgroundTask, SwingWorker$StateValue value) {
		backgroundTask.setState(value);
	}

	static void finishOf(BackgroundTask backgroundTask) {
		backgroundTask.finishOnEdt();
	}
	
	/**
	 * One publisher is shared by all tasks and carries Runnables to the event thread.
	 */
	private static final ChunkPublisher edtPublisher = new EdtRunnablePublisher(null);
	
	static ChunkPublisher getEdtPublisher() {
		return edtPublisher;
	}

}
