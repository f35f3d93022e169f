package feature.messages;

/**
 * The questions of the rebalance window.
 */
public final class Prompts {

    public static final Prompt RESET_WITH_LOCKED_ROWS = new Prompt(24, "Reset_With_Locked_Rows");
    public static final Prompt OVERWRITE_TARGETS = new Prompt(25, "Overwrite_Targets");
    public static final Prompt INVALID_ALLOCATION = new Prompt(26, "Invalid_Allocation");
    public static final Prompt CONFIRM_REBALANCE = new Prompt(27, "Confirm_Rebalance");

    private Prompts() {
    }
}
