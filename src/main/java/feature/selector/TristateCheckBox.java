package feature.selector;

import javax.swing.JCheckBox;

/**
 * A check box with a third, partial state: shown ticked and dimmed when only part of what it
 * stands for is chosen. A click ticks a clear box and clears a ticked or partial one.
 */
public class TristateCheckBox extends JCheckBox {

    public enum State { NOT_SELECTED, SELECTED, PARTIAL }

    private State state = State.NOT_SELECTED;

    public TristateCheckBox(String text) {
        super(text);
        getModel().addItemListener(e -> {
            State next = isSelected() ? State.SELECTED : State.NOT_SELECTED;
            if (state != next) {
                state = next;
                paintState();
            }
        });
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state == null ? State.NOT_SELECTED : state;
        setSelected(this.state != State.NOT_SELECTED);
        // setSelected's listener above turns PARTIAL into SELECTED; keep the partial state
        this.state = state == null ? State.NOT_SELECTED : state;
        paintState();
    }

    /** Ticked in full. */
    public boolean isChecked() {
        return state == State.SELECTED;
    }

    private void paintState() {
        getModel().setArmed(state == State.PARTIAL);
    }
}
