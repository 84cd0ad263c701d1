/*
 * Keeps a saved queue of image and video files held under the image directory and uploads them one
 * at a time as multipart requests. New files are copied into that directory and wait in a pending
 * list until a commit adds them to the main list. The main list is saved as JSON under
 * "local.local.file" after changes. A successful upload deletes the local copy and queues the next
 * attempt after 200 ms; a failure moves the file to the back of the queue and retries after 5
 * seconds. When the queue empties, the directory is rescanned so leftover files are queued again.
 */
package com.cytatix.operator.data;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.data.ui.BasePresenter;
import com.cytatix.operator.data.ui.Callback;
import com.cytatix.operator.data.ui.EventDispatcher;
import com.cytatix.operator.log.Logger;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.base.BaseApiManager;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.MediaFileUtil;
import com.nanchen.compresshelper.CompressHelper;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class FileUploadManager extends BasePresenter {

  /**
   * Base URL with a %s slot for a relative file path. The constructor overwrites it with the
   * online or development base, so static callers see whichever the last constructed instance
   * chose.
   */
  public static String urlFormat = BaseApiManager.localUrl("files.", "https://files.example/") + "%s";

  // 日期
  private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * Committed relative paths waiting for upload, in order. Index 0 is always the next one tried.
   */
  private List<String> fileList;
  /**
   * Relative paths already copied to disk but not yet committed. Directory rescans skip them,
   * because commitPending adds them itself.
   */
  private List<String> pendingFiles;

  // 上传标志
  private boolean uploading;
  /**
   * Set once the queue is found empty. It blocks uploadNextFile until a new add, an upload error
   * or a rescan clears it.
   */
  public boolean uploadDone;

  public static String getUrl(String url) {
    return resolveUrl(url, false);
  }

  /**
   * Empty input gives "". Absolute http or /storage paths come back unchanged. Relative paths are
   * filled into urlFormat.
   */
  public static String resolveUrl(String url, boolean skipSnapshot) {
    if (TextUtils.isEmpty(url)) {
      return "";
    }
    // Outside debug builds, a path still in either list maps to its local copy, since the server
    // may not have it yet.
    if (!AppConfig.isDebug()) {
      if (DataManager.getInstance().getFileUploadManager() != null && DataManager.getInstance().getFileUploadManager().isUploaded(url)) {
        return MediaFileUtil.getImageDir() + File.separator + url;
      }
    }
    if (url.startsWith("http") || url.startsWith("/storage")) {
      return url;
    }
    // A path such as "product_video/7/a" becomes urlFormat filled with
    // "product_video/7/a?x-oss-process=video/snapshot,...", which asks the server for a still
    // frame instead of the video.
    if (!skipSnapshot && url.contains("video")) {
      url = String.format("%s%s", url, "?x-oss-process=video/snapshot,t_1000,m_fast,h_400,f_png");
    }
    return String.format(urlFormat, url);
  }

  public FileUploadManager() {
    if (AppConfig.isOnlineBuild()) {
      urlFormat = BaseApiManager.localUrl("files.", "https://files.example/") + "%s";
    } else {
      urlFormat = BaseApiManager.localUrl("files.", "https://dev.example/") + "%s";
    }
    fileList = new ArrayList<>();
    pendingFiles = new ArrayList<>();

    uploading = false;
    uploadDone = false;

    CompressHelper.Builder builder = new CompressHelper.Builder(AppConfig.getInstance().getContext());
    builder.setMaxWidth(1280.0F);
    builder.build();
  }

  /**
   * For each name it deletes the local file if it exists, drops the name from both lists and saves
   * the list again.
   */
  private void removeFilesInternal(final String[] fileNames) {
    for (String fileName : fileNames) {
      File f = new File(MediaFileUtil.getImageDir() + File.separator + fileName);
      if (f.exists()) {
        f.delete();
      }
      fileList.remove(fileName);
      pendingFiles.remove(fileName);
      LocalManager.getInstance().saveString("local.local.file", new Gson().toJson(fileList));
      Logger.logInfoFormat("FileManager", "remove file %s", fileName);
    }
  }

  /**
   * Appends every pending path to the end of the queue, saves the queue and asks for an immediate
   * upload attempt.
   */
  private void commitPending() {
    Logger.logInfoFormat("FileManager", "start upload files %s", pendingFiles.size());
    fileList.addAll(pendingFiles);
    pendingFiles.clear();
    LocalManager.getInstance().saveString("local.local.file", JsonHelper.getInstance().toJson(fileList));
    scheduleUpload(0);
  }

  private void uploadNextFile() {
    // Several scheduled attempts can fire close together. This guard keeps only one upload in
    // flight and stops work after the queue has drained.
    if (uploading || uploadDone) {
      Logger.logInfoFormat("FileManager", "uploadFileToServer noop uploading %s uploaded %s", uploading, uploadDone);
      return;
    }
    Logger.logInfo("FileManager", "uploadFileToServer begin");
    uploading = true;
    List<String> fileList = this.fileList;
    // Empty queue: mark it done, then rescan the directory for files that are on disk but not in
    // the list.
    if (fileList.size() <= 0) {
      Logger.logInfo("FileManager", "uploadFileToServer uploaded");
      this.uploading = false;
      this.uploadDone = true;
      scanLocalFiles();
      return;
    }
    String fileName = fileList.get(0);
    try {
      String targetDir = MediaFileUtil.getImageDir() + File.separator + fileName;
      File targetFile = new File(targetDir);
      // removeFiles is posted before the zero-delay retry. The missing entry is therefore dropped
      // before the next attempt reads index 0.
      if (!targetFile.exists()) {
        Logger.logInfoFormat("FileManager", "uploadFileToServer %s not exist", fileName);
        removeFiles(fileName);
        this.uploading = false;
        scheduleUpload(0);
        return;
      }
      List<MultipartBody.Part> parts = buildFileParts(fileName, targetFile);
      Logger.logInfoFormat("FileManager", "uploadFileToServer %s %s %s ", fileName, targetFile.length(), fileList.size());
      // uploading stays true until the success or failure callback runs.
      apiProvider.get().uploadFiles(parts)
          .subscribeOn(scheduler)
          .subscribe(
              apiVoidResp -> onUploadSuccess(fileName, apiVoidResp),
              throwable -> onUploadFailure(fileName, throwable)
          );
    } catch (Exception e) {
      // A failure while building the request takes the same requeue-and-retry path as a network
      // error.
      onUploadError(fileName, e);
    }
  }

  /**
   * Restores the saved queue. If nothing is stored, the current list is kept. If parsing fails,
   * the error is logged and the finally block guarantees a non-null list before an upload is
   * scheduled.
   */
  private void reloadFileList() {
    Logger.logInfo("FileManager", "reloadFileListFromDb begin");
    try {
      String json = LocalManager.getInstance().getStoredString("local.local.file", true);
      if (!TextUtils.isEmpty(json)) {
        fileList = JsonHelper.getInstance().fromJson(json, ArrayList.class);
      }
    } catch (Exception e) {
      Logger.logThrowable(e);
    } finally {
      if (fileList == null) {
        fileList = new ArrayList<>();
      }
    }

    Logger.logInfoFormat("FileManager", "reloadFileListFromDb end size %s", fileList.size());
    scheduleUpload(0);
  }

  /**
   * Called only when the queue is empty, so paths added here cannot duplicate queue entries.
   */
  private void scanLocalFiles() {
    Logger.logInfo("FileManager", "scan local file start");
    List<String> localFiles = MediaFileUtil.listFilesRecursive(MediaFileUtil.getImageDir());
    if (localFiles.size() > 0) {
      uploadDone = false;
      for (String localFile : localFiles) {
        Logger.logInfoFormat("FileManager", "scan local file %s", localFile);
        // Strips the directory plus one separator. For example, "<imageDir>/product_img/7/x"
        // becomes "product_img/7/x".
        String relativePath = localFile.substring(MediaFileUtil.getImageDir().length() + 1);
        if (pendingFiles.contains(relativePath)) {
          continue;
        }
        fileList.add(relativePath);
      }
      LocalManager.getInstance().saveString("local.local.file", new Gson().toJson(fileList));
    }
    if (fileList.size() > 0) {
      scheduleUpload(0);
    }
  }

  /**
   * Moving the file to the end lets the other files go first instead of blocking on this one.
   */
  private void onUploadError(String fileName, Throwable t) {
    Logger.logThrowable(t);
    // move the failed file to the end of the queue and retry later
    fileList.remove(fileName);
    fileList.add(fileName);

    this.uploading = false;
    this.uploadDone = false;
    scheduleUpload(5000);
  }

  /**
   * Wraps one file in a one-element request. The relative path travels as the part's filename.
   */
  private static List<MultipartBody.Part> buildFileParts(String path, File file) {
    ArrayList<File> fileList = new ArrayList<>();
    fileList.add(file);
    ArrayList<String> fileRelativePath = new ArrayList<>();
    fileRelativePath.add(path);
    return buildMultipartBody(fileRelativePath.toArray(new String[0]), fileList.toArray(new File[0]));
  }

  private static List<MultipartBody.Part> buildMultipartBody(String[] fileNames, File[] filePaths) {
    MultipartBody.Builder builder = new MultipartBody.Builder();
    for (int i = 0; i < filePaths.length; i++) {
      File f = filePaths[i];
      // The default type is kept for unrecognised files and for HEIF.
      String contentType = "image/jpg";
      // Videos are recognised only by "product_video" in the path, not by their content.
      if (f.getPath().contains("product_video")) {
        contentType = "video/mp4";
      } else {
        String imageType = MediaFileUtil.getImageMimeType(f.getPath());
        if (!TextUtils.isEmpty(imageType)) {
          // HEIF files are sent with the default image type
          if (!imageType.equals("image/heif")) {
            contentType = imageType;
          }
          Logger.logInfoFormat("FileManager", "uploadFile contentType: %s", imageType);
        }
      }
      RequestBody body = RequestBody.create(MediaType.parse(contentType), f);
      builder.addFormDataPart("files", fileNames[i], body);
    }
    builder.setType(MultipartBody.FORM);
    return builder.build().parts();
  }

  /**
   * Copies each source file to dir/userId/generated-name under the image directory;
   * "product_img_origin" is stored as "product_img". The new paths are added to pending only after
   * every copy succeeds. If a copy throws, files copied earlier stay on disk without being queued
   * until a later rescan finds them. The callback runs on the main thread.
   */
  private void copyAndAddFiles(List files, String directory, final Callback<List<String>> callback) {
    long userId = SessionManager.getInstance().getSession().getUserId();
    try {
      List<String> localPathList = new ArrayList<>();
      for (Object uncompressFile : files) {
        File uncompressedFile = (File) uncompressFile;
        String dir = directory;
        if (dir.equals("product_img_origin"))
          dir = "product_img";
        String newFileRelativePath = dir + "/" + userId + "/" + generateFileName();

        String newFilePath = MediaFileUtil.getImageDir() + "/" + newFileRelativePath;
        MediaFileUtil.copyFile(uncompressedFile.getPath(), newFilePath);
        localPathList.add(newFileRelativePath);

        Logger.logInfoFormat("FileManager", "addFiles %s", newFilePath);
      }

      pendingFiles.addAll(localPathList);
      uploadDone = false;

      //  缓存下来的图片删除掉
      MediaFileUtil.deleteRecursive(MediaFileUtil.getImageCacheDir(), false);

      EventDispatcher.getInstance().postMain(() -> callback.onSuccess(localPathList));
    } catch (Exception e) {
      Logger.logThrowable(e);
      EventDispatcher.getInstance().postMain(() -> callback.onError(e));
    }
    Logger.logInfo("FileManager", "addFiles end");
  }


  @Override
  public void load() {
    // Reloads the saved queue on the handler, which then starts uploading.
    handler.post(this::reloadFileList);
  }


  /**
   * Runs the copy on a worker from scheduler. The returned disposable can cancel it if it has not
   * started yet.
   */
  public io.reactivex.disposables.Disposable addFilesAsync(String directory, List<File> files, final Callback<List<String>> callback) {
    return scheduler.createWorker().schedule(() -> copyAndAddFiles(files, directory, callback));
  }

  public void removeFiles(String... fileNames) {
    handler.post(() -> removeFilesInternal(fileNames));
  }

  /**
   * Commits pending files on the handler thread, in order with the other queue work.
   */
  public void commitPendingAsync() {
    handler.post(this::commitPending);
  }

  /**
   * 调用这个方法会强制上传, 不进入 FileManager 排队机制
   */
  @NonNull
  io.reactivex.disposables.Disposable uploadFile(File file, final String path, final Callback<String> callback) {
    // The callback receives the relative path on success. Errors are handed to SimpleErrorConsumer
    // with the same callback.
    List<MultipartBody.Part> parts = buildFileParts(path, file);
    return apiProvider.get().uploadFiles(parts)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            apiVoidResp -> {
              if (callback != null) {
                callback.onSuccess(path);
              }
            },
            new SimpleErrorConsumer(callback)
        );
  }

  /**
   * 强制上传文件, 在上传出错时不进入 FileManager 排队机制
   */
  public io.reactivex.disposables.Disposable uploadToDirectory(String directory, File file, final Callback<String> callback) {
    // Builds the same directory/userId/generated-name layout as queued files, but uploads straight
    // away.
    return uploadFile(file, directory + "/" + SessionManager.getInstance().getSession().getUserId() + "/" + generateFileName(), callback);
  }

  /**
   * Every queue step goes through the handler, so list changes from different steps are done one
   * after another on it.
   */
  void scheduleUpload(long delay) {
    handler.postDelayed(this::uploadNextFile, delay);
  }

  /**
   * Deletes the local copy and its queue entry, clears the in-flight flag and tries the next file
   * 200 ms later.
   */
  private void onUploadSuccess(String filePath, ApiVoidResp resp) throws Exception {
    Logger.logInfoFormat("FileManager", "uploadFileToServer success",
        filePath);
    removeFiles(filePath);
    uploading = false;
    scheduleUpload(200);
  }

  private void onUploadFailure(String fileName, Throwable throwable) throws Exception {
    onUploadError(fileName, throwable);
  }


  /**
   * Returns the current day in yyyy-MM-dd form, a dash, then the 32 hex digits of a random UUID
   * with its dashes removed.
   */
  public String generateFileName() {
    return dateFormat.format(new Date()) + "-" + UUID.randomUUID().toString().replace("-", "");
  }

  /**
   * True while the path is still queued or pending, meaning a local copy should still exist.
   */
  public boolean isUploaded(String url) {
    final boolean uploaded = fileList.contains(url);

    return uploaded || pendingFiles.contains(url);
  }
}
