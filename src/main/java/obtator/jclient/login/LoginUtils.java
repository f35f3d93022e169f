package obtator.jclient.login;

public class LoginUtils {

	public static boolean isFxUser(String p0) {
		return false;
	}
}
