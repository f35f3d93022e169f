package ia.dependency;

import java.util.HashMap;
import java.util.Map;

import jclient.ErrorCodes;

/**
 * Contracts by contract id. A value that is not a contract yet (a task waiting for the contract)
 * may be stored under an id: it is run with the contract when the contract is put there.
 */
public class DependencyStore {

	/** Waits under a contract id for its contract. */
	public interface Pending {
		void apply( ErrorCodes contract );
	}

	private final Map values = new HashMap();

	public synchronized void put( Object id, Object value ) {
		Object old = values.put( id, value );
		if ( old instanceof Pending && value instanceof ErrorCodes ) {
			( (Pending) old ).apply( (ErrorCodes) value );
		}
	}

	/** The contract stored under the id; null while none is (a waiting task is not a contract). */
	public synchronized Object get( Object id ) {
		Object value = values.get( id );
		return value instanceof Pending ? null : value;
	}

	public synchronized boolean isPending( Object id ) {
		return values.get( id ) instanceof Pending;
	}

	public synchronized Object remove( Object id ) {
		return values.remove( id );
	}
}
