package obtator.ji18n;

public class Strings {
    public static String get(String key) {
        return Messages.get(key);
    }
}
