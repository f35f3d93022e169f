package obtator.jclient.login;

/** Settings the login keeps: named values (the keep-alive timeout of the UI, ...). */
public interface LoginSettings {

    void setProperty(String key, String value);
}
