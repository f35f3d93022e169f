package obtator.jclient.login;

/**
 * A user name and password.
 */
public class LoginCredentials implements LoginClient {
    private final String userName;
    private final String password;

    public LoginCredentials(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public boolean isComplete() {
        return userName != null && userName.length() > 0 && password != null && password.length() > 0;
    }

    public String toString() {
        return "user=" + userName;
    }
}
