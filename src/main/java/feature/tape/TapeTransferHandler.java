package feature.tape;

/**
 * The transfer handler of a tape tab: a contract dropped on the tape is shown in it.
 */
class TapeTransferHandler extends ContractDropHandler {
}
