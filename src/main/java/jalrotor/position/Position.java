/*
 * Holds one account position for a contract: identifier, contract, quantity, average cost, plus a
 * list of WindowInfo entries with a limit and a count. The two-argument constructor sets only
 * identity. The five-argument one chains to it and then fills quantity, limit and cost. The count
 * starts at zero and the window list starts empty. Callers change the numbers through setters and
 * append windows with addSlbPosition. toString renders identity, numbers and the list for logging.
 */
package jalrotor.position;

import feature.slb.WindowInfo;
import investment.analysis.Contract;

import java.util.ArrayList;
import java.util.List;

import obtator.jutils.DebugFlags;

public class Position {
    private int conId;

    private Contract contract;
    private double position;
    private double avgCost;
    /**
     * Only appended to here; the getter hands out this live list, so changes made by callers
     * through it show up in this position.
     */
    private List slbPositions = new ArrayList();
    private double slbPositionLimit;

    /**
     * Changed only through setSlbPositionCount and not printed by toString.
     */
    private double slbPositionCount;
    
    public int getConId() {
        return conId;
    }

    public Contract getContract() {
        return contract;
    }

    public double getPosition() {
        return position;
    }

    public double getAvgCost() {
        return avgCost;
    }

    public double getSlbPositionLimit() {
        return slbPositionLimit;
    }

    public List getSlbPositions() {
        return slbPositions;
    }

    public double getSlbPositionCount() {
        return slbPositionCount;
    }

    public void setPosition(double newPosition) {
        position = newPosition;
    }
    
    public void setAvgCost(double newAvgCost) {
        avgCost = newAvgCost;
    }
    
    public void setSlbPositionLimit(double limit) {
        slbPositionLimit = limit;
    }
    
    public void setSlbPositionCount(double count) {
        slbPositionCount = count;
    }
    
    public Position(int conid, Contract con) {
        conId = conid;
        contract = con;
    }

    /**
     * Chaining first sets conId and contract before quantity, limit and cost are assigned.
     */
    public Position(int conid, Contract con, double pos, double slbPosLimit, double cost) {
        this(conid, con);
        position = pos;
        slbPositionLimit = slbPosLimit;
        avgCost = cost;
        // When DebugFlags.enabled is set, every construction through this constructor flips the
        // class-wide ready flag, so its value depends on how many positions were built this way.
        if (DebugFlags.enabled) {
            ready = !ready;
        }
    }

    public void addSlbPosition(WindowInfo slbPosition) {
        slbPositions.add(slbPosition);
    }
    
    public String toString() {
        String s = "conid=" + conId + ", " + "position=" + position + ", " + "avgCost=" + avgCost
            + ", slbPositionLimit=" + slbPositionLimit + ", slbPositions=" + slbPositions;
        return s;
    }

    public static boolean ready;
}
