/*
 * Builds a desk tree message from a readable template and hands it, wrapped in a MessageHandler,
 * to the desk tree service for processing, then logs that it was sent. The template describes
 * desks with their workgroups, permissions and routes, a workgroup map, and user lists. It uses
 * named placeholders that buildDeskTreeMessage swaps for numeric tags.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.ClientApplication;

import jfix.MessageHandler;

/**
 * Sends update Desk Tree message.
 */
class SendDeskTreeUpdateAction extends PrivateHotkeyAction {
    SendDeskTreeUpdateAction( final String label) {
        super( label);
    }

    @Override
    public void perform(final ClientApplication app, final Component requester) {
        // The message is rebuilt on each run, so repeated presses send identical content.
        getApplication().getServices().getDeskTreeService().process(
                new MessageHandler(buildDeskTreeMessage())
        );
        getLogger().log(
            "Desk Tree update sent!"
        );
    }

    /**
     * Turns the template into tag=value text by replacing each space-prefixed placeholder with the
     * field separator followed by the number paired with it, so " <tDeskID>=D1" becomes the
     * separator then 6726=D1.
     */
    private String buildDeskTreeMessage() {
        // Each placeholder needs a space before it to match its replace call; the string opens
        // with a space so the first field also gets a separator. Text after '=' up to the next
        // placeholder, such as "QA WG1", becomes the value.
        String rawMessage =
            " <tUserListSize>=1 <tUserID>=demouser4 <tUserName>=Demouser4 <tDeskMapSize>=4 <tDeskID>=D1 <tDeskName>=OptionDesk " +
            "<tWGList>=qawg1 <tPermissionsSize>=2 <tSecType>=STK <tIBExchGroup>=USSTK <tSecType>=OPT <tIBExchGroup>=USOPT  " +
            "<tDeskRouteSize>=2 <tDeskID>=D2 <tDeskID>=D4 <tDeskID>=D2 <tDeskName>=StockDesk <tWGList>=qawg2,qawg3 " +
            "<tPermissionsSize>=2 <tSecType>=STK <tIBExchGroup>=USSTK <tSecType>=OPT <tIBExchGroup>=USOPT <tDeskOboSize>=1 " +
            "<tDeskID>=D1 <tDeskID>=D3 <tDeskName>=EurDesk <tWGList>=qawg4 <tUserListSize>=1 <tUserID>=demouser7 " +
            "<tUserName>=Demouser7 <tPermissionsSize>=1 <tSecType>=STK <tIBExchGroup>=USSTK <tDeskRouteSize>=2 " +
            "<tDeskID>=D2 <tDeskID>=D4 <tDeskID>=D4 <tDeskName>=IntStockDesk <tWGList>=qawg6 <tPermissionsSize>=1 " +
            "<tSecType>=OPT <tIBExchGroup>=USOPT <tDeskRouteSize>=1 <tDeskID>=D3 <tWGMapSize>=3  <tWGID>=qawg1 " +
            "<tWGName>=QA WG1 <tUserListSize>=2 <tUserID>=demouser1 <tUserName>=Demouser1 <tUserID>=demouser5 " +
            "<tUserName>=Demouser5 <tWGID>=qawg2 <tWGName>=QA WG2 <tUserListSize>=1 <tUserID>=demouser2 " +
            "<tUserName>=Demouser2 <tWGID>=qawg3 <tWGName>=QA WG3 <tUserListSize>=2 <tUserID>=demouser3 " +
            "<tUserName>=Demouser3 <tUserID>=demouser6 <tUserName>=Demouser6 <tWGID>=qawg4 <tWGName>=QA WG4 " +
            "<tUserListSize>=1 <tUserID>=demouser8 <tUserName>=Demouser8 <tWGID>=qawg5 <tWGName>=QA WG5 " +
            "<tUserListSize>=3 <tUserID>=demouser9 <tUserName>=Demouser9 <tUserID>=demouser10 <tUserName>=Demouser10 " +
            "<tUserID>=demouser11 <tUserName>=Demouser11";
        // The replacements run in sequence, but none inserts a placeholder, so their order does
        // not change the result.
        return rawMessage
                .replace(" <tDeskMapSize>", jfix.FixConstants.SEPARATOR + 6725)
                .replace(" <tDeskID>", jfix.FixConstants.SEPARATOR + 6726)
                .replace(" <tDeskName>", jfix.FixConstants.SEPARATOR + 6727)
                .replace(" <tWGList>", jfix.FixConstants.SEPARATOR + 6728)
                .replace(" <tWGMapSize>", jfix.FixConstants.SEPARATOR + 6729)
                .replace(" <tWGID>", jfix.FixConstants.SEPARATOR + 6730)
                .replace(" <tWGName>", jfix.FixConstants.SEPARATOR + 6731)
                .replace(" <tUserListSize>", jfix.FixConstants.SEPARATOR + 6743)
                .replace(" <tUserID>", jfix.FixConstants.SEPARATOR + 6744)
                .replace(" <tUserName>", jfix.FixConstants.SEPARATOR + 6745)
                .replace(" <tDeskRouteSize>", jfix.FixConstants.SEPARATOR + 6742)
                .replace(" <tDeskOboSize>", jfix.FixConstants.SEPARATOR + 6746)
                .replace(" <tPermissionsSize>", jfix.FixConstants.SEPARATOR + 6741)
                .replace(" <tSecType>", jfix.FixConstants.SEPARATOR + 167)
                .replace(" <tIBExchGroup>", jfix.FixConstants.SEPARATOR + 6523)
            ;
    }
}
