package obtator.jutils;

import java.io.Serializable;

public class TextUtils {

    public static String concat(Serializable[] parts) {
        StringBuilder b = new StringBuilder();
        for (Serializable p : parts)
            b.append(p);
        return b.toString();
    }
}
