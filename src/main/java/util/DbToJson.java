/*
 * Sends stored play statistics to the web page. On a new thread it reads the MediaStat rows and
 * serializes them as a JSON array. It then calls the page's postProofOfPlay on the UI thread and
 * deletes each row it sent.
 */
package util;

import valbetro.easysignage.CommonMainActivity;
import valbetro.easysignage.shared;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sentry.android.core.SentryLogcatAdapter;

import java.util.List;

import roomdb.MediaStat;

public class DbToJson {

    public static void generateData(CommonMainActivity instance) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<MediaStat> data = instance.mRepository.getMediaStat();
                // One read plus up to five retries 100 ms apart, so waiting is at most about 500
                // ms. An interrupt is only printed, and the loop goes on.
                for(int i=0;i<5;i++) {
                    if(data == null) {
                        try {
                            Thread.sleep(100);
                            data = instance.mRepository.getMediaStat();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        break;
                    }
                }

                // An empty list sends nothing and deletes nothing.
                if(data != null && data.size() > 0) {
                    // 將資料轉成JSON Array
                    Gson gson = new Gson();
                    String json = gson.toJson(data, new TypeToken<List<MediaStat>>() {
                    }.getType());

                    shared.main.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Backslashes are doubled so they survive inside the single-quoted JS
                            // literal.
                            shared.main.evaluateJS("if(postProofOfPlay) postProofOfPlay('" + json.replace("\\", "\\\\") + "');");
                        }
                    });
                    SentryLogcatAdapter.e("jsonccccccccccccccc", "jsonccccccccccc" + json);
                    // Rows are deleted on this thread right after the script is posted, without
                    // waiting for it to run.
                    for (MediaStat stat : data) instance.mRepository.deleteStat(stat.getId()); // handed over: not sent twice
                }
            }
        }).start();
    }
}
