package jalrotor;

/**
 * Told of the accounts' updates, values and the end of a request, as an account listener; the
 * account manager keeps observers apart from its other listeners.
 */
public interface AccountObserver extends AccountListener {
}
