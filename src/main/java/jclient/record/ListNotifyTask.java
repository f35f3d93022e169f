/*
 * Runnable that, when run, passes its stored item list to RecordList.fireItemsChanged for the
 * owning list, with the final argument set to true.
 */
package jclient.record;

import java.util.List;

class ListNotifyTask implements Runnable
    {
        final List items;
        final RecordList owner;

        ListNotifyTask(RecordList owner,List items)
        {
            this.owner = owner;
            this.items = items;
        }

        public void run()
        {
            RecordList.fireItemsChanged(owner,items,true);
        }

    }
