package jutils.async;

import jclient.ContractResult;

public class AsyncResult extends ContractResult {
}
