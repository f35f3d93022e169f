package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jfix.MessageHandler;

/** Keeps the desk tree the server sent last (35=DT) and tells its listeners of a new one. */
public class DeskTreeService {
    private volatile DeskTree deskTree = new DeskTree(new MessageHandler(""));
    private final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void process(MessageHandler message) {
        deskTree = new DeskTree(message);
        jutils.Logger.log("Desk tree: " + deskTree.getDeskNames().size() + " desk(s), users " + deskTree.getUserNames());
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    public DeskTree getDeskTree() {
        return deskTree;
    }
}
