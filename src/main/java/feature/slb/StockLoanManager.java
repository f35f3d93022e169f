package feature.slb;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The stock loan (SLB) state of the session: its blink model tells the views to blink. */
public class StockLoanManager {
    private final BlinkModel blinkModel = new BlinkModel();

    public BlinkModel getBlinkModel() {
        return blinkModel;
    }

    public static class BlinkModel {
        private final Blinker blinker = new Blinker();

        public Blinker getBlinker() {
            return blinker;
        }
    }

    /** Counts the blinks pushed and tells its listeners of each. */
    public static class Blinker {
        private final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();
        private int count;

        public void addListener(Runnable listener) {
            listeners.add(listener);
        }

        public void push() {
            synchronized (this) {
                count++;
            }
            jutils.Logger.log("SLB blink " + getCount());
            for (Runnable listener : listeners) {
                listener.run();
            }
        }

        public synchronized int getCount() {
            return count;
        }
    }
}
