package rallero;

/**
 * Applies a target once, on the thread that runs its ToggleTask.
 */
public class HideColumnsTransition {

    /** Something applied at most once; its state is also the lock. */
    public interface Target {
        State getState();

        void apply();
    }

    /** Whether the target was applied. */
    public static class State {
        private boolean applied;

        public boolean isApplied() {
            return applied;
        }

        public void setApplied(boolean applied) {
            this.applied = applied;
        }
    }

    private final Target target;

    public HideColumnsTransition(Target target) {
        this.target = target;
    }

    public Runnable task() {
        return new ToggleTask(this);
    }

    static Target getTarget(HideColumnsTransition transition) {
        return transition.target;
    }
}
