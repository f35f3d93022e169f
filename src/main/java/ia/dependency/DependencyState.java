package ia.dependency;

/**
 * Where a dependency stands: not started, waiting, ready (what it waits for is there), resolved
 * (and taken in), or failed.
 */
public enum DependencyState {
	IDLE,
	WAITING,
	READY,
	RESOLVED,
	FAILED
}
