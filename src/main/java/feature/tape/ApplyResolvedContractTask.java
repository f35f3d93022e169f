/*
 * Applies a resolved indicative contract to the tape controller, but only while the controller
 * still shows the contract that was resolved, then fires RENDERED_CONTRACT.
 */
package feature.tape;

class ApplyResolvedContractTask implements Runnable {

    final ResolvedContractTask task;

    ApplyResolvedContractTask(ResolvedContractTask task) {
        this.task = task;
    }

    public void run() {
        //Skip a result that arrives after the contract changed
        if (jutils.CommonUtils.matches(task.listener.contract, TapeController.getDescriptor(task.listener.controller))) {
            TapeController.setResolvedContract(task.listener.controller, task.contract);
            // Reads back the contract that was just stored and gives it the display descriptor.
            TapeController.getResolvedContract(task.listener.controller).setDescriptor(TapeController.getDisplayDescriptor(task.listener.controller));
            task.listener.controller.fireEvent(TapeEvent.Type.RENDERED_CONTRACT);
        }
    }

}
