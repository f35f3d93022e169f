/*
 * Background job that prefetches the images for each popup marked mustBeLoaded. It uses the
 * feature flag's base URL and a folder named by the client id; each popup is downloaded
 * independently, and the results are not checked.
 */
package feature.demo;

import obtator.jutils.CompleteFiltersTask;
import obtator.jutils.PriorityComparator;

class PopupDownloadTask
    implements PriorityComparator
{
    PopupDownloadTask()
    {
    }

    public void perform(CompleteFiltersTask task)
    {
        DemoPopup[] popups = DemoPopup.values();
        for (DemoPopup popup : popups )
        {
            if (popup.mustBeLoaded())
            {
                ImageDownloader.downloadImage(DemoPopupManager.flagsAccess().baseUrl(), popup.imageName(), DemoPopupManager.clientId());
            }
        }
    }
}
