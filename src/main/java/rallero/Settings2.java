package rallero;

import java.util.ArrayList;
import java.util.List;

/**
 * What a tick payload decoded into: the market data updates and the decoder's status (the number
 * of values read, -1 when the payload was empty or broken).
 */
public class Settings2 {
    private final List updates = new ArrayList();
    private int status = -1;

    public List updates() {
        return updates;
    }

    public List getUpdates() {
        return updates;
    }

    public int status() {
        return status;
    }

    public int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }
}
