/*
 * File and media helpers built around an app folder on external storage: getExternalStorageDir
 * picks the base, getSubDir creates named folders beneath it, and the cache, data, form, download,
 * image and gallery helpers all resolve through that pair. Other methods copy, read, write, hash,
 * list and delete files, and save bitmaps or image files into the system image collection by
 * inserting a MediaStore row and then writing bytes to the returned URI. Context, package name and
 * app name come from the AppConfig singleton. Most methods log or print failures and return a
 * fallback value instead of throwing.
 */
package com.cytatix.operator.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.cytatix.operator.AppConfig;
import com.cytatix.operator.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class MediaFileUtil {

    @SuppressWarnings("all")
    public static void copyFileToUri(File f, ContentResolver resolver, Uri uri) {
        // android.os.FileUtils.copy exists only from API 29, so below that this method does
        // nothing; copy errors are logged, not thrown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                OutputStream os = resolver.openOutputStream(uri);
                FileInputStream fis = new FileInputStream(f);
                android.os.FileUtils.copy(fis, os);
                fis.close();
                os.close();
            } catch (IOException e) {
                Logger.logInfo("FileUtil", "save img fail");
                Logger.logThrowable(e);
            }
        }
    }

    /**
     * Decodes standard Base64 text and asks for ARGB_4444 pixels, which take half the memory of
     * ARGB_8888; decodeByteArray returns null when the bytes are not an image.
     */
    public static Bitmap decodeBase64Bitmap(String str) {
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    public static boolean copyFile(String src, String dest) {
        try {
            // A missing source counts as success with nothing written, so true does not mean the
            // destination exists.
            if (new File(src).exists() == false) {
                return true;
            }
            File file = new File(dest);
            File parent = file.getParentFile();

            // Parent folders are created first because FileOutputStream fails when the parent is
            // absent; an existing destination is overwritten.
            if (!parent.exists()) {
                parent.mkdirs();
            }

            InputStream is = new FileInputStream(src);
            OutputStream outputStream = new FileOutputStream(dest);

            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            is.close();
            outputStream.close();
            return true;
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        // Reached only after an exception, which has been logged.
        return false;
    }

    /**
     * Depth-first: children are always deleted, each as its own root, while deleteRoot false
     * empties the folder but keeps it. An empty path or a missing file returns at once.
     */
    public static void deleteRecursive(String path, boolean deleteRoot) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            File f = new File(path);
            if (!f.exists()) {
                return;
            }

            if (f.isDirectory()) {
                File[] files = f.listFiles();

                for (int i = 0; i < files.length; i++) {
                    deleteRecursive(files[i].getAbsolutePath(), true);
                }
            }

            if (deleteRoot) {
                if (!f.isDirectory()) {
                    f.delete();
                } else if (f.listFiles().length == 0) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static String getDataDirPath() {
        // Built from the package name as a fixed path string rather than asked from the Context.
        return "/data/data/" + AppConfig.getInstance().getPackageName();
    }

    public static String getExternalStorageDir() {
        // Unmounted storage throws with the state string, such as "removed", as the message.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            throw new RuntimeException(Environment.getExternalStorageState());
        }
        File path;
        // On API 29+ without legacy storage the app cannot create folders in the shared root, so
        // the app-specific external files folder is used; both branches add a folder named after
        // the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
            path = new File(AppConfig.getInstance().getContext().getExternalFilesDir(null),
                    AppConfig.getInstance().getAppName());
        } else {
            path = new File(Environment.getExternalStorageDirectory(), AppConfig.getInstance().getAppName());
        }
        // Returns null when the folder neither exists nor can be created.
        if (!path.exists() && !path.mkdirs()) {
            return null;
        }
        return path.getPath();
    }

    public static String getCacheDir() {
        return getSubDir("cache");
    }

    public static String getDataDir() {
        return getSubDir("data");
    }

    public static String getSubDir(String subDir) {
        // Every named folder goes through here; a null base gives new File(null, subDir), which is
        // just the relative path subDir.
        File path = new File(getExternalStorageDir(), subDir);
        if (!path.exists() && !path.mkdirs()) {
            return null;
        }
        return path.getPath();
    }

    public static String getFormDir() {
        return getSubDir("form");
    }

    public static String getDownloadDir() {
        return getSubDir("download");
    }

    public static String getFileMd5(File file) {
        // Directories and missing files return null without hashing; read or digest errors also
        // return null.
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Signum 1 reads the 16 digest bytes as a positive number, so a set high bit does not make
        // it negative.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        // Formatted to 32 hex digits, so leading zeros are kept.
        return String.format("%032x", bigInt);
    }

    public static String getImageCacheDir() {
        return getSubDir("imageCache");
    }

    /**
     * 根据 媒体uri 中的id，从媒体中取出媒体文件并放到存储目录中去
     *
     * @param uriPost  uri 路径
     */
    public static File fetchMediaToCache(String uriPost) {
        // uriPost becomes the last path segment of the external images URI, so "42" gives
        // .../images/media/42; the copy is named by the current millisecond time with a .jpg
        // suffix whatever the real format.
        Uri mediaQ = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uriPost);
        File copyFile = new File(getImageCacheDir() + File.separator + System.currentTimeMillis() + ".jpg");
        return copyUriToFile(mediaQ, copyFile);
    }

    public static String getImageDir() {
        return getSubDir("image");
    }

    /**
     * 解析获取 MIME 类型
     */
    public static String getImageMimeType(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the header without allocating pixels; outMimeType stays null
        // when the file is missing or not a decodable image.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options.outMimeType;
    }

    /**
     * InputStream 的 uri copy 到 file 中
     */
    public static File copyUriToFile(Uri questUri, File file) {
        try {
            // The same File is returned whether or not the copy worked; after an error it may be
            // missing or partly written, and the log is the only signal.
            InputStream is = AppConfig.getInstance().getContext().getContentResolver().openInputStream(questUri);
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
            }
            //刷新缓冲区
            is.close();
            fos.flush();
            fos.close();
            Logger.logInfo("MediaFile", "getMediaFile Succeed");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logThrowable(e);
        }
        return file;
    }

    public static void saveBitmap(Context context, Bitmap bm) {
        // Type 0 selects PNG in saveBitmapToGallery; the returned URI is dropped.
        saveBitmapToGallery(context, bm, 0);
    }

    @SuppressWarnings("all")
    public static boolean saveImageToGallery(File imgPath) throws IOException {
        // The file is copied into the kuaipi folder under a name made of epoch seconds, so two
        // saves in the same second use the same name and the later one overwrites the earlier
        // copy.
        String rootDir = getSubDir("kuaipi");
        File dir = new File(rootDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long t = System.currentTimeMillis();
        long s = t / 1000;
        String name = s + ".jpeg";

        String fileName = rootDir + File.separator + name;


        InputStream is = new FileInputStream(imgPath);
        OutputStream outputStream = new FileOutputStream(fileName);

        byte[] buffer = new byte[1024];
        int length;
        while ((length = is.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);//将读取的输入流写入到输出流
        }
        //刷新缓冲区
        is.close();
        outputStream.flush();
        outputStream.close();

        // Width and height come from a bounds-only decode of the copy, so no pixels are loaded.
        int w, h;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(fileName, options);
        w = options.outWidth;
        h = options.outHeight;
        ContentValues values = new ContentValues();
        ContentResolver resolver = AppConfig.getInstance().getContext().getContentResolver();
        values.put(MediaStore.MediaColumns.DATA, fileName);
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        // MediaStore keeps DATE_TAKEN in milliseconds but DATE_ADDED and DATE_MODIFIED in seconds,
        // hence t and s.
        values.put(MediaStore.MediaColumns.DATE_TAKEN, t);
        values.put(MediaStore.MediaColumns.DATE_ADDED, s);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, s);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.WIDTH, w);
        values.put(MediaStore.MediaColumns.HEIGHT, h);
        values.put(MediaStore.MediaColumns.SIZE, new File(fileName).length());
        Uri insertURI = resolver.insert(MediaStore.Images.Media
                .EXTERNAL_CONTENT_URI, values);

        // The row's DATA points at the copy, and the original bytes are also streamed into the new
        // URI; that second write happens only on API 29+, and the method returns true whenever no
        // IOException escapes.
        copyFileToUri(imgPath, resolver, insertURI);
        return true;
    }

    public static String readFileText(String path) {
        return readFileWithCharset(path, "UTF-8");
    }

    public static String readFileWithCharset(String path, String charset) {
        // Lines are joined with no separator, so "a\nb" reads as "ab"; a missing or unreadable
        // file gives whatever was read before the error, usually "".
        StringBuffer sb = new StringBuffer();
        File file = new File(path);
        try {
            InputStream instream = new FileInputStream(file);
            InputStreamReader inputreader = new InputStreamReader(instream, charset);
            BufferedReader buffreader = new BufferedReader(inputreader);
            String line = "";
            while (line != null) {
                line = buffreader.readLine();
                if (null != line) {
                    sb.append(line);
                } else {
                    break;
                }
            }
            inputreader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static List<String> readFileLines(String path, String charset) {
        InputStream instream = null;
        InputStreamReader inputreader = null;
        BufferedReader buffreader = null;
        try {
            instream = new FileInputStream(path);
            inputreader = new InputStreamReader(instream, charset);
            buffreader = new BufferedReader(inputreader);
            String line;
            List<String> lines = new ArrayList<>();
            // 分行读取
            while ((line = buffreader.readLine()) != null) {
                // Empty lines are dropped; an empty file gives an empty list, while any error
                // gives null.
                if (line.length() > 0) {
                    lines.add(line);
                }
            }
            buffreader.close();
            return lines;
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return null;
    }

    @SuppressWarnings("all")
    public static void saveBitmapToFile(String filePath, Bitmap bitmap, boolean inExternal) {
        FileOutputStream out = null;
        File path;
        if (inExternal) {
            // With inExternal true, filePath is taken as relative to the app's external folder.
            path = new File(getExternalStorageDir() + File.separator + filePath);
        } else {
            path = new File(filePath);
        }
        try {
            path.createNewFile();
            out = new FileOutputStream(path);
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        // Closing sits in its own try so a failed compress still closes the stream; if the stream
        // was never opened, the resulting NullPointerException is logged here.
        try {
            out.close();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static void writeFileText(String path, String content) {
        writeFileWithCharset(path, content, "UTF-8");
    }

    public static void writeFileWithCharset(String path, String content, String charset) {
        try {
            File file = new File(path);
            // createNewFile fails when the parent folder is missing, and that error is only
            // logged; the stream is not in append mode, so existing content is replaced.
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            byte[] bytes = content.getBytes(charset);
            fos.write(bytes);
            fos.close();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * type 为 0 时保存为 PNG，否则保存为 JPEG
     */
    @SuppressWarnings("all")
    public static Uri saveBitmapToGallery(Context context, Bitmap bm, int type) {
        String rootDir = getSubDir("kuaipi");
        File dir = new File(rootDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        long t = System.currentTimeMillis();
        long s = t / 1000;
        // Named by epoch seconds as in saveImageToGallery; the bitmap's own size fills WIDTH and
        // HEIGHT.
        String name = s + (type == 0 ? ".png" : ".jpeg");

        String fileName = rootDir + File.separator + name;
        int w, h;
        w = bm.getWidth();
        h = bm.getHeight();
        ContentValues values = new ContentValues();
        ContentResolver resolver = context.getContentResolver();
        values.put(MediaStore.MediaColumns.DATA, fileName);
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, t);
        values.put(MediaStore.MediaColumns.DATE_ADDED, s);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, s);
        values.put(MediaStore.MediaColumns.MIME_TYPE, type == 0 ? "image/png" : "image/jpeg");
        values.put(MediaStore.MediaColumns.WIDTH, w);
        values.put(MediaStore.MediaColumns.HEIGHT, h);
        // The row is inserted first to get a URI to write to; insert returns null when no row can
        // be created, and then nothing is written.
        Uri insertURI = resolver.insert(MediaStore.Images.Media
                .EXTERNAL_CONTENT_URI, values);
        if (insertURI == null) {
            return null;
        }
        try {
            OutputStream os = resolver.openOutputStream(insertURI);
            // Quality 100 is the highest JPEG quality and is ignored for PNG; write errors are
            // logged and the URI is still returned.
            bm.compress(type == 0 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (FileNotFoundException e) {
            Logger.logThrowable(e);
        } catch (IOException e) {
            Logger.logThrowable(e);
        }
        // SIZE is set afterwards from the file at the DATA path, since the byte count is known
        // only after compressing; if that path has no file, length() is 0.
        values.clear();
        values.put(MediaStore.MediaColumns.SIZE, new File(fileName).length());
        resolver.update(insertURI, values, null, null);
        return insertURI;
    }

    public static List<String> listFilesRecursive(String path) {
        // Returns files only, never folders, depth-first in listFiles order, which the platform
        // does not guarantee; a file path returns itself, and an empty, missing or unreadable path
        // gives an empty list.
        List<String> files = new ArrayList<>();
        if (TextUtils.isEmpty(path)) {
            return files;
        }
        File f = new File(path);
        if (f.isFile()) {
            files.add(path);
            return files;
        }
        File[] fileArray = f.listFiles();
        if (fileArray != null) {
            for (int i = 0; i < fileArray.length; i++) {
                if (fileArray[i].isDirectory()) {
                    files.addAll(listFilesRecursive(fileArray[i].getAbsolutePath()));
                } else {
                    files.add(fileArray[i].getAbsolutePath());
                }
            }
        }
        return files;
    }
}
