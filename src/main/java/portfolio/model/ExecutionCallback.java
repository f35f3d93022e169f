/*
 * Result callback for a model execution: execute casts its result to Boolean, logs the action type
 * with that live flag, then tells the executor's listener that the action ran. The flag reaches
 * only the log, not the listener.
 */
package portfolio.model;

import jalrotor.models.ResultCallback;

class ExecutionCallback implements ResultCallback {

    final ModelExecutor owner;
    final ModelsInvestmentInstance.ActionType actionType;

    ExecutionCallback (ModelExecutor owner, ModelsInvestmentInstance.ActionType actionType)
    {
        this.owner = owner;
        this.actionType = actionType;
    }

    public void onExecution(Boolean isLive)
    {
        ModelExecutor.logEvent(owner, "Execution %s %s", (new Object[] { actionType, isLive }));
        ModelExecutor.getListener(owner).handleExecution(owner, actionType);
    }

    public void execute(Object obj)
    {
        onExecution((Boolean)obj);
    }
}
