package jutils;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * A WeakListenerHandler is the InvocationHandler
 * for a <code>WeakListener</code>: its job is
 * to unhook the listener from the source when it
 * is garbage-collected, and to appear as logical as
 * any other listener even when the target is dead.
 * 
 *
 */
class WeakListenerHandler implements InvocationHandler, ItemDispatcher {

	private WeakReference ref;
	private final ListenerRemover remover;

	public WeakListenerHandler(Object target, ListenerRemover remover) {
		this.ref = new WeakReference(target);
		this.remover = remover;
	}

	/**
	 * The target is held only weakly, so the proxy does not keep the listener alive.
	 */
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		Object target = (ref != null) ? ref.get() : null;
		
		Object ret = null;
		// After collection, toString yields "null".
		if ("toString".equals(method.getName())) {
			if (target == null) {
				ret = "null";
			} else {
				ret = target.toString();
			}
		}
		else if ("hashCode".equals(method.getName())) {
			// hashCode and equals use proxy identity, so the proxy stays usable in sets and maps
			// after its target is gone.
			ret = System.identityHashCode(proxy);
		}
		else if ("equals".equals(method.getName())) {
			ret = (proxy == args[0]);
		}
		else if (target != null) 
			ret = method.invoke(target, args);
		else {
			// ref is cleared on the first call after collection, so cleanup runs once. Later calls
			// return null.
			if (ref == null) return ret;
			ref = null;
			// the target is gone: drop the reference and
			// notify the listener's remover so that it can be removed
			// from the listener list
			synchronized(WeakListener.handlers()) {
				WeakListener.handlers().remove(this);
			}
			if (remover != null) {
			    // Removal is posted through runLater instead of running inside this call.
			    Contract2.runLater( new ItemNotifier( this, proxy));
			} else {
				if (Contract2.isLoggingEnabled())
					Contract2.log(" WeakListener should be removed but no remover specifed");
			}
		}
		return ret;
	}

	@Override
	public String toString() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("[").append(super.toString()).append(" --> ");
	    Object target = (ref != null) ? ref.get() : null;
	    sb.append(target).append("]");
	    return sb.toString();
	}

	/** Takes the dead listener's proxy off its source's list.*/
	public void handleItem(Object proxy) {
		remover.remove(proxy);
	}

	static ListenerRemover getRemover(WeakListenerHandler me) {
		return me.remover;
	}
}
