/*
 * Checks whether the server build differs from the installed one, downloads the APK into
 * app-specific external storage and installs it either through the system installer or through
 * device-specific silent paths. checkForUpdates must run first, because it sets the context,
 * software, apkPath and isAutoUpdate fields that the download and install code reads. downloadAPK
 * deletes any old file and starts DownloadFileFromURL, which streams the file to apkPath while
 * publishing percentages to optional widgets. On success, onPostExecute either opens the installer
 * intent or starts autoUpdateTask, which picks the root, Philips or TCL route. In auto mode,
 * Vestel and Amino devices skip the download and receive the URL directly.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import valbetro.easysignage.shared;

import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;

import objects.Software;

public class updater {

    int currentVersion;
    /**
     * Read before and during the download; once true the loop stops reading and the task returns
     * false, leaving any partial file in place.
     */
    boolean cancelUpdate = false;
    public boolean hasUpdate = false;
    Context context;
    Software software;
    ProgressBar downloadBar;
    TextView downloadPercentage;
    /**
     * Every download, delete and install step builds a File from this path, so it must be set by
     * checkForUpdates before any of them run.
     */
    String apkPath;
    boolean isAutoUpdate = false;
    private final TCL tcl=new TCL();
    private final Philips philips = new Philips();

    /**
     * Any difference counts as an update, not only a newer server build: a server version of 41
     * against an installed 42 still sets hasUpdate.
     */
    public void checkForUpdates(Context context, Software software, boolean isAuto)
    {
        this.context=context;
        this.software=software;
        isAutoUpdate=isAuto;
        apkPath=context.getExternalFilesDir(null)+"/new.apk";
        currentVersion= DeviceInfo.getVersionCode(context);
        if (software.version!=currentVersion)
        {
            hasUpdate=true;
        }
    }

    /**
     * The widgets are kept in fields so onProgressUpdate, running on the UI thread, can reach
     * them.
     */
    public void downloadAPK(ProgressBar pb, TextView textView) {
        downloadBar=pb;
        downloadPercentage=textView;

        deleteExistingAPK();
        new DownloadFileFromURL().execute();
    }

    public void downloadAPK() {
        // The icon added here is removed in onPostExecute whether the download succeeded or not.
        shared.main.notification.addIconNotification("upgrade");
        deleteExistingAPK();
        new DownloadFileFromURL().execute();
    }

    private void deleteExistingAPK()
    {
        File apkFile=new File(apkPath);
        if (apkFile.exists())
        {
            // The delete result is ignored; a file that survives is truncated anyway when the
            // download opens it with FileOutputStream.
            apkFile.delete();
        }
    }

    private void startUpdate()
    {
        File apkFile =new File(apkPath);

        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N) {
            Uri apkUri = FileProvider.getUriForFile(context, shared.main.getApplicationContext().getPackageName() + ".provider", apkFile);
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setData(apkUri);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
        else
        {
            // Older releases accept a plain file URI, which needs the package-archive MIME type to
            // reach the installer.
            Uri apkUri = Uri.fromFile(apkFile);
            //create the intent
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The root check comes first, so a rooted Philips or TCL device takes the root route; any
     * other unrooted manufacturer leaves result false and nothing is installed.
     */
    class autoUpdateTask extends AsyncTask<Void, Void, Boolean >
    {
        @Override
        protected Boolean doInBackground(Void ...params) {
            boolean result=false;

            String manu=shared.main.getManufacturer();
            //check for ROOT
            if (shared.main.isRooted())
            {
                result=startRootedAutoUpdate();
            }
            else if (manu.equalsIgnoreCase("TPV"))
            {
                result=startPhilipsAutoUpdate();
            }
            else if (manu.equalsIgnoreCase("FPD"))
            {
                result=startTCLAutoUpdate();
            }
            return result;
        }
    }

    /**
     * A true result only means updateApk returned without throwing.
     */
    private boolean startPhilipsAutoUpdate()
    {
        SentryLogcatAdapter.e("startPhilipsAutoUpdate", apkPath);

        try {
            philips.updateApk(apkPath);
            return true;
        } catch (Exception e) {
            SentryLogcatAdapter.e("ERROR UPDATER Philips", e.toString());
            return false;
        }
    }

    private boolean startTCLAutoUpdate()
    {
        SentryLogcatAdapter.e("startTCLAutoUpdate", apkPath);

        try {
            tcl.updateApk(apkPath);
            return true;
        } catch (Exception e) {
            SentryLogcatAdapter.e("ERROR UPDATER TCL", e.toString());
            return false;
        }
    }

    /**
     * Passes the download URL, not the local file, so this route works without the APK having been
     * downloaded.
     */
    private boolean startVestelAutoUpdate()
    {
        try {
            shared.main.vestel.updateApk(software.url);
            return true;
        } catch (Exception e) {
            SentryLogcatAdapter.e("ERROR UPDATER Vestel", e.toString());
            return false;
        }
    }

    private boolean suCanReadFile(String path) {
        try {
            // The test runs under root, and only output that trims to exactly "OK" counts as
            // readable; an empty reply or an exception gives false.
            String out = Shell.execRoot("[ -r \"" + path + "\" ] && echo OK || echo FAIL");
            return out != null && out.trim().equals("OK");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies file contents to SD card via stdin pipe to `su -c cat > ...`.
     */
    private boolean copyApkToSdcardByPipe(String src, String dst) {
        File srcFile = new File(src);
        if (!srcFile.exists()) return false;

        Process p = null;
        try (FileInputStream in = SentryFileInputStream.Factory.create(new FileInputStream(srcFile),srcFile)) {
            // Use cat to write to destination and set readable perms
            String cmd = "cat > \"" + dst + "\" && chmod 0644 \"" + dst + "\"";
            // The app process reads its own file and feeds the bytes through su's stdin, so the
            // copy works even when the root shell cannot open the source path.
            p = Runtime.getRuntime().exec(new String[]{"su", "-c", cmd});
            try (OutputStream os = p.getOutputStream()) {
                byte[] buf = new byte[64 * 1024];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
                // Leaving this block closes stdin, which gives cat its end of input; otherwise
                // waitFor below would block forever.
                os.flush();
            }

            // Optional: log stderr
            try (BufferedReader err = new BufferedReader(new InputStreamReader(p.getErrorStream()))) {
                String line;
                while ((line = err.readLine()) != null) System.err.println("su ERR: " + line);
            }

            int code = p.waitFor();
            // With the two commands joined by &&, exit code 0 means both the copy and the chmod
            // succeeded.
            return code == 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (p != null) p.destroy();
        }
    }

    private boolean startRootedAutoUpdate() {
        // 0) Ensure source exists
        File source = new File(this.apkPath);
        if (!source.exists()) {
            System.err.println("APK file not found: " + this.apkPath);
            return false;
        }

        // 1) Ensure the APK is readable by the shell (su)
        String installPath = this.apkPath; // prefer using the secure path if readable
        // The /sdcard copy is a fallback used only when root cannot read the app-specific path.
        if (!suCanReadFile(installPath)) {
            // copy via stdin pipe
            String safePath = "/sdcard/new.apk";
            boolean copied = copyApkToSdcardByPipe(this.apkPath, safePath);
            if (!copied) {
                System.err.println("Pipe copy to " + safePath + " failed.");
                return false;
            }
            installPath = safePath;
        }

        try {
            Process process = Runtime.getRuntime().exec("su");

            // 2) Build command:
            //    Use double quotes for paths; no interactive cp.
            //    Install (-r), then launch activity.
            String componentName = shared.main.getPackageName(); // no leading dot
            // The install replaces the running app and kills this process, so the job runs
            // detached with nohup and & after a one-second pause, then relaunches MainActivity.
            // The pm flags -r, -d and -f replace the existing app, allow a lower version code and
            // install to internal storage; -d fits checkForUpdates treating any version difference
            // as an update.
            String cmd = "nohup sh -c 'sleep 1 && pm install -r -d -f \"" + installPath + "\" && am start -n "
                    + componentName + "/valbetro.easysignage.MainActivity' > /dev/null 2>&1 &";

            // Write command into root shell stdin
            try (BufferedWriter stdin = new BufferedWriter(new OutputStreamWriter(process.getOutputStream()))) {
                // The su process reads commands from stdin; closing the writer ends its input, so
                // su exits once the background job is started.
                stdin.write(cmd);
                stdin.newLine();
                stdin.flush();
            }

            // Drain stderr & stdout
            BufferedReader stderr = new BufferedReader(new InputStreamReader(process.getErrorStream()));
            BufferedReader stdout = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            boolean installFailed = false;
            // The job's own output goes to /dev/null, so only su's messages reach these streams,
            // and exit code 0 shows the job was launched, not that pm install succeeded.
            while ((line = stderr.readLine()) != null) {
                System.err.println("ERROR: " + line);
                if (line.contains("Failure")) installFailed = true;
            }
            while ((line = stdout.readLine()) != null) {
                System.out.println("OUTPUT: " + line);
            }

            int exitCode = process.waitFor();
            if (exitCode == 0 && !installFailed) {
                return true;
            } else {
                System.err.println("Command failed with exit code: " + exitCode);
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    class DownloadFileFromURL extends AsyncTask<Void, Integer, Boolean > {
        /**
         * Holds the byte count of the latest read in the loop below.
         */
        int count;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Boolean doInBackground(Void ...params) {

            if (cancelUpdate)
            {
                return false;
            }


            String manufacturer = shared.main.getManufacturer();

            //vestel and amino have specific auto update checks here
            if (isAutoUpdate && manufacturer.equalsIgnoreCase("Vestel"))
            {
                return startVestelAutoUpdate();
            }
            else if (isAutoUpdate && manufacturer.equalsIgnoreCase("Amino"))
            {
                return startAminoAutoUpdate();
            }

            try {
                URL url = new URL(software.url);
                // This connection is used only to read the content length; the bytes come from the
                // second stream that url.openStream() opens.
                URLConnection connection = url.openConnection();
                connection.connect();

                int lenghtOfFile = connection.getContentLength();

                // download the file; the streams are closed on leaving
                try (InputStream input = new BufferedInputStream(url.openStream(),8192);
                     OutputStream output = SentryFileOutputStream.Factory.create(new FileOutputStream(apkPath),apkPath)) {

                    byte data[] = new byte[1024];
                    long total = 0;

                    while (!cancelUpdate && (count = input.read(data)) != -1) {
                        total += count;

                        // writing data to file
                        output.write(data, 0, count);

                        // publishing the progress....
                        if (lenghtOfFile > 0) publishProgress((int) ((total * 100) / lenghtOfFile));
                    }

                    // flushing output
                    output.flush();
                }

            } catch (Exception e) {
                SentryLogcatAdapter.e("ERROR UPDATER download", e.toString());
                return false;
            }

            // A cancel during the loop exits without an exception, so it is checked again to avoid
            // reporting a partial file as success.
            if (cancelUpdate)
            {
                return false;
            }
            return true;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(Integer... progress) {
            // Both widgets are set only through downloadAPK(ProgressBar, TextView); the
            // no-argument variant leaves them null and progress is not shown.
            if (downloadBar!=null && downloadPercentage!=null)
            {
                // setting progress percentage
                downloadBar.setProgress(progress[0]);
                downloadPercentage.setText(progress[0]+" %");
            }
        }

        /**
         * After completing background task
         **/
        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the UI thread, which AsyncTask needs in order to start autoUpdateTask; a
            // false result does nothing more than remove the icon.
            shared.main.notification.removeIconNotification("upgrade");
            if (result)
            {
                if (!isAutoUpdate) {
                    startUpdate();
                }
                else
                {
                    new autoUpdateTask().execute();
                }
            }

        }

    }

    /**
     * Like the Vestel route, this hands over the download URL, and a true result only means
     * updateApk did not throw.
     */
    private boolean startAminoAutoUpdate() {
        try {
            shared.main.amino.updateApk(software.url);
            return true;
        } catch (Exception e) {
            SentryLogcatAdapter.e("ERROR UPDATER Amino", e.toString());
            return false;
        }
    }
}
