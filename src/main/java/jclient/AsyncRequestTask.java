/*
 * When executed, submits the FIX request through the owner's client, wraps the returned async
 * result in a RequestReplyHandler and registers that handler with the owner under the same
 * request.
 */
package jclient;

import jfix.FixRequest;

import jutils.async.AsyncResult;
import jutils.async.AsyncTask;

class AsyncRequestTask implements AsyncTask {
   final FixRequest request;
   final RequestSender owner;

   AsyncRequestTask(RequestSender owner1, FixRequest request1) {
      this.owner = owner1;
      this.request = request1;
   }

   public void execute() {
      AsyncResult reply = RequestSender.clientOf(this.owner).submit(this.request);
      RequestReplyHandler task = new RequestReplyHandler(this, reply);
      this.owner.track(this.request, task);
   }
}
