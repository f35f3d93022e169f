package ixnorel;

/**
 * Who a record's view is set for: the API server's requests.
 */
enum ViewOwnership {
   API
}
