package jclient;

import feature.slb.SlbRerateMgr;

/** The session's managers that several windows share. */
public class Managers {
    private final SlbRerateMgr slbRerateMgr = new SlbRerateMgr();

    public SlbRerateMgr getSlbRerateMgr() {
        return slbRerateMgr;
    }
}
