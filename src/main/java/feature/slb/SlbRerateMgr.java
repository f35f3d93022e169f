package feature.slb;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The windows that show stock loan rates observe the rerates; refreshObservers tells them all now. */
public class SlbRerateMgr {
    private final List<Runnable> observers = new CopyOnWriteArrayList<Runnable>();

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    public void refreshObservers() {
        jutils.Logger.log("Refresh " + observers.size() + " stock loan rerate observer(s)");
        for (Runnable observer : observers) {
            observer.run();
        }
    }
}
