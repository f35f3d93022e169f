package jclient;

import feature.slb.SlbRerateMgr;

/** The session's managers that several windows share. */
public class Managers {
    private final SlbRerateMgr slbRerateMgr = new SlbRerateMgr();

    public SlbRerateMgr getSlbRerateMgr() {
        return slbRerateMgr;
    }

    /** The index capabilities the server reported, by contract. */
    public torlerel.UpdateColumnsTask getIndexCapabilityManager() {
        return ClientApplication.getInstance().getServices().getUpdateColumnsTask();
    }

    private final FreezeManager freezeManager = new FreezeManager();

    public FreezeManager getFreezeManager() {
        return freezeManager;
    }
}
