/*
 * When executed, asks the owner's service client for the contract of the stored symbol under the
 * owner's request key, with the reply going to a ContractReplyHandler built on this task.
 */
package jclient;

import jutils.async.AsyncTask;

class ContractRequestTask implements AsyncTask {
   final String symbol;
   final ContractRequester owner;

   ContractRequestTask(ContractRequester owner1, String symbol1) {
      this.owner = owner1;
      this.symbol = symbol1;
   }

   public void execute() {
      ContractRequester.serviceOf(this.owner).getClient().request(this.owner.getRequestKey(), this.symbol, "Contract", new ContractReplyHandler(this));
   }
}
