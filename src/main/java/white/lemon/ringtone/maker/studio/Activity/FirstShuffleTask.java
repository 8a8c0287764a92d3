/*
 * Runs off the main thread: calls fetchApps on the activity, builds shuffledApps as a random
 * ordering of appItems, then sends message 0 to responseHandler so the list is displayed; any
 * exception sends message 99 instead. Both lists live on the activity and are read later by its
 * handler.
 */
package white.lemon.ringtone.maker.studio.Activity;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

import white.lemon.ringtone.maker.studio.Utils.AppInfo;

class FirstShuffleTask extends AsyncTask<Void, Void, Void> {

        private final FirstActivity activity;

        FirstShuffleTask(FirstActivity fa) {
            this.activity=fa;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                activity.fetchApps();
                // With no items the lists keep their earlier contents, yet message 0 is still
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
                        .sendMessage(activity.responseHandler.obtainMessage(0));
            } catch (Exception e) {
                // FirstActivityHandler handles only code 0, so 99 has no effect there.
                activity.responseHandler.sendMessage(activity.responseHandler.obtainMessage(99));
            }
            return null;
        }

        /**
         * onPreExecute and onPostExecute only call super; all the work is in doInBackground.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }

    }
