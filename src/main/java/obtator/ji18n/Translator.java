package obtator.ji18n;

public class Translator {
    public static String translate(String key) {
        return Messages.get(key);
    }
}
