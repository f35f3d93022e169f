package ia.dependency;

/**
 * Hears when a dependency it started is ready or has failed.
 */
public interface DependencyListener {

	void onDependencyReady( Dependable dependency );

	void onDependencyFailed( Dependable dependency, String reason );
}
