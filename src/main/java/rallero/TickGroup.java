package rallero;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jccp.MarketDataType;
import jclient.ErrorCodes;

/** The contracts one farm server ticks, with the server's min tick. */
public class TickGroup {
    private final MarketDataType entryType;
    private final MarketDataType updateType;
    private volatile double minTick;
    private final List<ErrorCodes> members = new CopyOnWriteArrayList<ErrorCodes>();

    public TickGroup(MarketDataType entryType, MarketDataType updateType, double minTick) {
        this.entryType = entryType;
        this.updateType = updateType;
        this.minTick = minTick;
    }

    public double getMinTick() {
        return minTick;
    }

    public void setMinTick(double minTick) {
        this.minTick = minTick;
    }

    public void add(ErrorCodes contract) {
        if (!members.contains(contract))
            members.add(contract);
    }

    public List<ErrorCodes> getMembers() {
        return members;
    }

    public MarketDataType getEntryType() {
        return entryType;
    }

    public MarketDataType getUpdateType() {
        return updateType;
    }
}
