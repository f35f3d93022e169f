package obtator.jutils;

public class StringUtil {

    public static String concat(String[] parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts)
            b.append(p);
        return b.toString();
    }
}
