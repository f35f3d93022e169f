/*
 * Runs on the event thread for a NotRequiredTask and fires RENDERED_CONTRACT only if the
 * controller still shows the callback's contract, so late results are dropped.
 */
package feature.tape;

import jutils.CommonUtils;

class NotRequiredCheckTask implements Runnable {

    final NotRequiredTask task;

    NotRequiredCheckTask(NotRequiredTask task) {
        this.task = task;
    }

    public void run() {
        //Check resolution was not called late asynchronously
        if(CommonUtils.matches(task.listener.contract, TapeController.getDescriptor(task.listener.controller))) {
            task.listener.controller.fireEvent(TapeEvent.Type.RENDERED_CONTRACT);
        }
    }
}
