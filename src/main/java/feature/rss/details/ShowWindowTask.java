/*
 * Delayed task that shows a newsread popup unless the window reports busy, which dispose sets, or
 * its holder is latched.
 */
package feature.rss.details;

class ShowWindowTask implements Runnable {

    public void run() {

      // The breaks skip setVisible, so a popup disposed during the delay is not shown again.
      do {
        if (0 == NewsreadContentHolder.branchGuard) {
          if (window.isBusy())
            break;
        }

        if (0 == NewsreadContentHolder.branchGuard) {
          if (window.holder.isLatched()) {
            break;
          }
        }

        window.setVisible( true);
      } while (false);
    }

    final NewsreadWindow window;

    ShowWindowTask(NewsreadWindow newsreadWindow) {

      window = newsreadWindow;
    }

}
