package obtator.jclient.context;

/**
 * The application as the news code sees it: which user scope the session runs in.
 */
public interface IApplicationContext {

	enum UserScope {
		DEFAULT, QA
	}
}
