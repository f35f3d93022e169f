package obtator.jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormat {

    public static String now() {
        return new SimpleDateFormat("HH:mm:ss.SSS ").format(new Date());
    }
}
