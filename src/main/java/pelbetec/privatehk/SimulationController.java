package pelbetec.privatehk;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.ErrorCodes;

/**
 * The simulation manager as the console's window and panel reach it: its actions, its window
 * and the component the actions work on.
 */
public class SimulationController extends SimulationMgr {
    private static final AtomicInteger SEQUENCE = new AtomicInteger(1);
    private static SimulationController instance;

    /** The program's simulation console. */
    public static synchronized SimulationController getInstance() {
        if (instance == null) {
            instance = new SimulationController();
        }
        return instance;
    }

    static AtomicInteger getSequence() {
        return SEQUENCE;
    }

    static void setDialog(final SimulationMgr simulation, final SimFrame frame) {
        simulation.dialog = frame;
    }

    static List getActions(final SimulationMgr simulation) {
        return simulation.getActions();
    }

    static Component getTargetComponent(final SimulationMgr simulation) {
        return simulation.targetComponent;
    }

    static void clearTopData(final ErrorCodes contract) {
        SimulationMgr.clearTopData(contract);
    }
}
