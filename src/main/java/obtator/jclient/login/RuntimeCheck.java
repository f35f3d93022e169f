package obtator.jclient.login;

public class RuntimeCheck {
    /** True when started through a launcher that runs jclient.Launcher (system property obtator.launcher). */
    public static boolean isLauncherMode() {
        return Boolean.getBoolean("obtator.launcher");
    }
}
