/*
 * Runs off the main thread: asks the activity to fetchApps, builds shuffledApps as a random
 * ordering of appItems, then sends message 1 to responseHandler so the list gets shown. Any
 * exception sends message 99 instead. shuffledApps and usedIndices are fields on the activity,
 * shared with its handler.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import white.lemon.ringtone.maker.studio.Utils.AppInfo;

class ExitShuffleTask extends AsyncTask<Void, Void, Void> {

        final Exit_Activity activity;
        ExitShuffleTask(Exit_Activity ea) {
          this.activity = ea;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                activity.fetchApps();
                // With no items, both lists keep their earlier contents, but message 1 is still
                // sent.
                if (activity.appItems.size() > 0) {
                    Random rand = new Random();
                    // shuffledApps receives the AppInfo objects in shuffled order, and usedIndices
                    // the indices already used.
                    activity.shuffledApps = new ArrayList(activity.appItems.size());
                    activity.usedIndices = new ArrayList(activity.appItems.size());
                    int ind;
                    // Pick every app once, in random order
                    for (int i = 0; i < activity.appItems.size(); ) {
                        ind = rand.nextInt(activity.appItems.size());
                        if (!activity.usedIndices.contains(ind)) {
                            activity.usedIndices.add(ind);
                            i++;
                        } else if (activity.usedIndices.contains(ind)) {
                            continue;
                        }
                        AppInfo appinfo = (AppInfo) activity.appItems.get(ind);
                        activity.shuffledApps.add(appinfo);
                    }
                }
                activity.responseHandler
                        .sendMessage(activity.responseHandler.obtainMessage(1));
            } catch (Exception e) {
                // ExitHandler's switch has no case for 99, so the message has no effect there.
                activity.responseHandler.sendMessage(activity.responseHandler.obtainMessage(99));
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }

    }
