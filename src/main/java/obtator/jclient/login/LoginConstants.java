package obtator.jclient.login;

public class LoginConstants {
    public static final String DEFAULT_LOGIN = "";
}
