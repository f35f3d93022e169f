package portfolio;

/**
 * A view whose orders an AccountFilter narrows to one account.
 */
interface AccountFilterAccess {
}
