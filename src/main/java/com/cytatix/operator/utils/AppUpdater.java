/*
 * Downloads a file, usually an update APK, on a worker thread through HttpDownloader and writes it
 * to disk. For APKs it can check an MD5, and it reports progress, success or failure on the main
 * thread. Each instance holds the target path, listener, last progress percentage and release.
 * startDownload or startFileDownload sets filePath before the work is posted, and the HTTP
 * callbacks read it later. With a listener attached, results go to it; without one, success posts
 * an InstallRequest event and failure posts the md5Error Boolean. checkForUpdate asks the bulletin
 * manager for a release and downloads it to its release-code APK path.
 */
package com.cytatix.operator.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.pojo.AppRelease;
import com.tencent.mars.xlog.Log;

import io.reactivex.disposables.Disposable;

import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppUpdater {

    /**
     * Destination of the download, set by startDownload or startFileDownload. If it is empty when
     * an APK response arrives, it is derived from the request URL. handleFailure deletes the file
     * at this path.
     */
    private String filePath;
    private DownloadListener listener;
    /**
     * Last percentage, 0 to 100, written on the download callback and read by main-thread
     * reporters.
     */
    private int progress;
    private AppRelease release;

    public AppUpdater() {
    }

    public AppUpdater(AppRelease release) {
        this.release = release;
    }

    /**
     * Posted as an event when an APK download succeeds with no listener attached; installNow
     * starts false and nothing here sets it.
     */
    public static class InstallRequest {
        public AppRelease release;
        public boolean installNow = false;

        InstallRequest(AppRelease release) {
            this.release = release;
        }
    }

    /**
     * Returns the Disposable from checkAppUpdate so the caller can cancel the query. A null
     * release, one with forceUpgradeFlag 1, or one without appReleaseEntity starts no download,
     * and errors are ignored. The new AppUpdater has no listener, so completion surfaces as
     * events.
     */
    public static Disposable checkForUpdate() {
        return KpApp.getAppComponent().getDataManager().getBulletinManager().checkAppUpdate(new Callback<AppRelease>() {
            @Override
            public void onSuccess(AppRelease appRelease) {
                if (appRelease != null && appRelease.forceUpgradeFlag != 1) {
                    AppRelease.AppReleaseEntity entity = appRelease.appReleaseEntity;
                    if (entity != null) {
                        new AppUpdater(appRelease).startDownload(entity.releaseUrl, AppUpdater.getApkPath(appRelease),
                                appRelease.appReleaseEntity.releaseMd5);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Reached from the download thread or directly from startDownload; postMain moves listener or
     * event delivery onto the main thread.
     */
    private void handleSuccess() {
        Logger.logInfo("DownloadFileUtil", "download succeed");
        EventDispatcher.getInstance().postMain(() -> notifyDownloaded());
    }

    private void notifyDownloaded() {
        if (listener != null) {
            listener.onDownloaded(filePath);
        } else {
            EventDispatcher.getInstance().postEvent(new InstallRequest(release));
        }
    }

    /**
     * Clears the app's force-update flag and deletes whatever was written at filePath, including a
     * file whose hash did not match. It then reports on the main thread; md5Error is true only for
     * a hash mismatch.
     */
    private void handleFailure(boolean md5Error) {
        KpApp.getInstance().setForceUpdate(false);
        File partialFile = new File(filePath);
        partialFile.delete();
        EventDispatcher.getInstance().postMain(() -> notifyFinished(md5Error));
    }

    /**
     * Uses the text after the last slash as the file name inside the forms directory, so
     * "a/b/form.pdf" gives "form.pdf". For "a/b/" the index plus one equals the length, so the
     * name is "/". An empty or null URL yields the directory plus a separator.
     */
    public static String getDownloadPath(String url) {
        String name = "";
        if (!TextUtils.isEmpty(url)) {
            int lastIndex = url.lastIndexOf("/");
            name = url.substring(lastIndex + 1 < url.length() ? lastIndex + 1 : lastIndex);
        }
        return MediaFileUtil.getFormDir() + File.separator + name;
    }

    /**
     * For releaseCode 42 this is the download directory plus "42.apk"; a null release gives "".
     * startDownload reuses an existing file at this path when its hash checks out.
     */
    public static String getApkPath(AppRelease appRelease) {
        if (appRelease == null) return "";
        return MediaFileUtil.getDownloadDir() + File.separator + appRelease.appReleaseEntity.releaseCode + ".apk";
    }

    /**
     * Runs on the worker posted by startDownload. It passes the download directory to
     * deleteRecursive before the request, then streams the response body into filePath.
     */
    private void downloadApk(String url, String md5) {
        MediaFileUtil.deleteRecursive(MediaFileUtil.getDownloadDir(), false);
        com.cytatix.operator.utils.okhttp.HttpDownloader.getInstance().download(url, (progress, total, done) -> updateProgress(progress, total, done), new okhttp3.Callback() {
            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull Response response) {
                try {
                    // Only when no path was given: takes the last segment of the URL path, so
                    // "/dl/app-2.apk" gives "app-2.apk". An empty segment or one without ".apk",
                    // such as "/dl/latest", becomes "new_version.apk", which is then placed in the
                    // download directory.
                    if (TextUtils.isEmpty(filePath)) {
                        filePath = response.request().url().uri().getPath();
                        if (!TextUtils.isEmpty(filePath)) {
                            int lastCharPosition = filePath.lastIndexOf("/");
                            filePath = filePath.substring(lastCharPosition + 1 < filePath.length() ? lastCharPosition + 1 : lastCharPosition);
                        }

                        if (TextUtils.isEmpty(filePath) || (!TextUtils.isEmpty(filePath) && !filePath.contains(".apk"))) {
                            filePath = "new_version.apk";
                        }
                        filePath = MediaFileUtil.getDownloadDir() + File.separator + filePath;
                    }

                    // Copies the body in 2 KB chunks; any exception here goes to the catch block
                    // and is reported as a non-hash failure.
                    InputStream is = response.body().byteStream();
                    FileOutputStream fos = new FileOutputStream(new File(filePath));
                    byte[] buf = new byte[2048];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }

                    fos.flush();
                    fos.close();
                    is.close();

                    // An empty md5 skips the check; a mismatch reports md5Error true, and
                    // handleFailure removes the file.
                    if (!TextUtils.isEmpty(md5) && !md5.equals(MediaFileUtil.getFileMd5(new File(filePath)))) {
                        handleFailure(true);
                        return;
                    }
                    handleSuccess();
                } catch (Exception e) {
                    Logger.logThrowable(e);
                    handleFailure(false);
                }
            }

            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                handleFailure(false);
                Log.e("DownloadFileUtil", "download onFailure %s", e);
            }
        });
    }


    /**
     * Called only from handleFailure, so onFinished always means a failed download.
     */
    private void notifyFinished(boolean md5Error) {
        if (listener != null) {
            listener.onFinished(md5Error);
        } else {
            EventDispatcher.getInstance().postEvent(md5Error);
        }
    }

    /**
     * Same stream copy as downloadApk, but with no directory clearing, no name derivation and no
     * hash check. It writes to filePath, and file is the File made from that path in
     * startFileDownload, removed when an exception occurs.
     */
    private void downloadToFile(String url, File file) {
        com.cytatix.operator.utils.okhttp.HttpDownloader.getInstance().download(url, (progress, total, done) -> updateFileProgress(progress, total, done), new okhttp3.Callback() {
            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull Response response) {
                try {
                    InputStream is = response.body().byteStream();
                    FileOutputStream fos = new FileOutputStream(new File(filePath));
                    byte[] buf = new byte[2048];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.flush();
                    fos.close();
                    is.close();
                    handleSuccess();
                } catch (Exception e) {
                    Logger.logThrowable(e);
                    if (file.exists()) {
                        file.delete();
                    }
                    handleFailure(false);
                }
            }

            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                Logger.logThrowable(e);
                handleFailure(false);
            }
        });
    }

    /**
     * The listener gets every update, while the log records only multiples of 10, such as 0, 10 or
     * 100.
     */
    private void reportProgress() {
        if (listener != null) {
            listener.onProgress(progress);
        }
        if (progress % 10 == 0) {
            Logger.logInfoFormat("DownloadFileUtil", "download progress %s", progress);
        }
    }

    /**
     * Computed in long before the int cast, so 512000 of 2048000 bytes gives 25 without overflow.
     */
    private void updateProgress(long progress, long total, boolean done) {
        this.progress = (int) (progress * 100 / total);
        EventDispatcher.getInstance().postMain(() -> reportProgress());
    }

    private void notifyProgress() {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    /**
     * Same computation as updateProgress, but delivery goes through notifyProgress, which does not
     * log.
     */
    private void updateFileProgress(long progress, long total, boolean done) {
        this.progress = (int) (progress * 100 / total);
        EventDispatcher.getInstance().postMain(() -> notifyProgress());
    }


    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * If the file already exists and md5 is empty or matches, success is reported with no network
     * call. Otherwise downloadApk is posted to a worker. Set the listener first, since the
     * callbacks read it when they run.
     */
    public void startDownload(String url, String filePath, String md5) {
        Logger.logInfoFormat("DownloadFileUtil", "download path %s url %s", filePath, url);
        this.filePath = filePath;
        if (new File(this.filePath).exists()
                && (TextUtils.isEmpty(md5) || md5.equals(MediaFileUtil.getFileMd5(new File(this.filePath))))) {
            Logger.logInfo("DownloadFileUtil", "download file exists");
            handleSuccess();
            return;
        }
        Logger.logInfo("DownloadFileUtil", "download start");
        EventDispatcher.getInstance().postWork(() -> downloadApk(url, md5));
    }

    /**
     * Deletes any existing file first, so each call downloads afresh; no hash is checked.
     */
    public void startFileDownload(String url, String filePath) {
        this.filePath = filePath;
        File partialFile = new File(this.filePath);
        if (partialFile.exists()) {
            partialFile.delete();
        }
        EventDispatcher.getInstance().postWork(() -> downloadToFile(url, partialFile));
    }

    /**
     * Every method is invoked on the main thread via postMain; onDownloaded means success,
     * onFinished failure.
     */
    public interface DownloadListener {
        void onProgress(int downloadProgress);

        void onFinished(boolean md5Error);

        void onDownloaded(String filePath);
    }

}
