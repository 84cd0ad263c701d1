/*
 * Stand-in for lzy ImagePicker 0.6.x (not served; the repo holds part of it under src/main/java):
 * the picking screen. It lists the device's pictures (MediaStore) in a grid, with a camera tile
 * first when ImagePicker.isShowCamera; one tap picks in single mode, taps mark up to the select
 * limit in multi mode and the done button picks them. With the intent extra "TAKE" it opens the
 * camera at once, with "SHOOT" the video camera. The pick comes back as RESULT_CODE_ITEMS with the
 * ImageItem list under EXTRA_RESULT_ITEMS. Folder 0 of ImagePicker.getImageFolders holds all
 * pictures, folder 1 all videos. There is no crop screen: a picked picture comes back whole.
 */
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.model.ImageFolder;
import com.lzy.imagepicker.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Opening the screen either hands straight off to the camera (the TAKE or SHOOT extras) or builds
 * the grid in code and loads media once the storage permission is granted, either at once or in
 * onRequestPermissionsResult. loadImages fills images, which both the adapter and onCellClick
 * index after skipping the cameraCells() leading tiles, and it publishes two folders to the
 * ImagePicker singleton. Every exit that returns a pick goes through finishWith, whether it comes
 * from the camera result, a single-mode tap or the done button.
 */
public class ImageGridActivity extends ImageBaseActivity {

    private static final int REQUEST_PERMISSION_STORAGE = 0x01;
    private static final int REQUEST_CAMERA = 1001;
    private static final int COLUMNS = 3;

    private ImagePicker imagePicker;
    private final List<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private GridAdapter adapter;
    private Button doneButton;
    private File takenFile;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();
        if (getIntent().getBooleanExtra("TAKE", false)) {
            capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
            return;
        }
        if (getIntent().getBooleanExtra("SHOOT", false)) {
            capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
            return;
        }
        buildScreen();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        }
    }

    private void buildScreen() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xff333333);
        Button back = new Button(this);
        back.setText(com.branovo.operator.R.string.back);
        back.setOnClickListener(v -> finish());
        TextView title = new TextView(this);
        title.setText(com.branovo.operator.R.string.picture);
        title.setTextColor(0xffffffff);
        title.setGravity(Gravity.CENTER);
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> finishWith(selected));
        doneButton.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(doneButton);
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onCellClick(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateDoneButton();
    }

    /** Reads the device's pictures and videos, newest first, into the grid and the picker's folders. */
    private void loadImages() {
        images.clear();
        // The media is queried synchronously on the main thread here, whereas the real picker
        // loads it in the background through a LoaderManager.
        images.addAll(query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        ImageFolder allImages = folder("all images", new ArrayList<>(images));
        ArrayList<ImageItem> videoItems = query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        ImageFolder allVideos = folder("all videos", videoItems);
        allVideos.videos = videoItems;
        List<ImageFolder> folders = new ArrayList<>();
        folders.add(allImages);
        folders.add(allVideos);
        // The real picker groups pictures into one folder per directory after its all-pictures
        // folder; this stub publishes only these two folders.
        imagePicker.setImageFolders(folders);
        imagePicker.setCurrentImageFolderPosition(0);
        adapter.notifyDataSetChanged();
    }

    private static ImageFolder folder(String name, ArrayList<ImageItem> items) {
        ImageFolder folder = new ImageFolder();
        folder.name = name;
        folder.path = "/";
        folder.images = items;
        folder.cover = items.isEmpty() ? null : items.get(0);
        return folder;
    }

    private ArrayList<ImageItem> query(Uri uri) {
        ArrayList<ImageItem> items = new ArrayList<>();
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.id = String.valueOf(cursor.getLong(0));
                item.name = nonNull(cursor.getString(1));
                item.path = nonNull(cursor.getString(2));
                item.size = cursor.getLong(3);
                item.addTime = cursor.getLong(4);
                items.add(item);
            }
        } catch (SecurityException e) {
            // Without the storage permission the list stays empty.
        }
        return items;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private void onCellClick(int position) {
        int offset = cameraCells();
        if (position < offset) {
            // The real picker checks the CAMERA permission before opening the camera; this stub
            // starts the capture without asking.
            capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
            return;
        }
        ImageItem item = images.get(position - offset);
        // In multi mode the real picker opens its preview screen on a tap, whereas this stub
        // toggles the selection in place.
        if (!imagePicker.isMultiMode()) {
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(item);
            finishWith(one);
            return;
        }
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() < imagePicker.getSelectLimit()) {
            selected.add(item);
        }
        updateDoneButton();
        adapter.notifyDataSetChanged();
    }

    /** How many cells the camera tile takes before the pictures: 1, or 0 without the tile. */
    private int cameraCells() {
        return imagePicker.isShowCamera() ? 1 : 0;
    }

    private void updateDoneButton() {
        doneButton.setText(getString(com.branovo.operator.R.string.complete) + "(" + selected.size() + "/" + imagePicker.getSelectLimit() + ")");
        doneButton.setEnabled(!selected.isEmpty());
    }

    /** Opens the camera (or video camera), writing into the picker's cache folder. */
    private void capture(String action, String suffix) {
        File folder = imagePicker.getCropCacheFolder() != null ? imagePicker.getCropCacheFolder() : getCacheDir();
        if (!folder.isDirectory() && !folder.mkdirs()) {
            finish();
            return;
        }
        takenFile = new File(folder, "IMG_" + System.currentTimeMillis() + suffix);
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", takenFile);
        Intent intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == RESULT_OK && takenFile != null && takenFile.isFile()) {
            ImageItem item = new ImageItem();
            item.name = takenFile.getName();
            item.path = takenFile.getAbsolutePath();
            item.size = takenFile.length();
            item.addTime = System.currentTimeMillis() / 1000;
            ArrayList<ImageItem> one = new ArrayList<>();
            one.add(item);
            finishWith(one);
        } else if (adapter == null) {
            // Opened only for the camera, which was left without a picture.
            finish();
        }
    }

    private void finishWith(ArrayList<ImageItem> items) {
        Intent result = new Intent();
        result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(items));
        setResult(ImagePicker.RESULT_CODE_ITEMS, result);
        finish();
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + cameraCells();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() / COLUMNS;
            FrameLayout cell = new FrameLayout(ImageGridActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            int offset = cameraCells();
            if (position < offset) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setText(com.branovo.operator.R.string.take_photo);
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(0xff666666);
                camera.setTextColor(0xffffffff);
                cell.addView(camera);
                return cell;
            }
            ImageItem item = images.get(position - offset);
            ImageView image = new ImageView(ImageGridActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imagePicker.getImageLoader() != null) {
                imagePicker.getImageLoader().displayImage(ImageGridActivity.this, item, image, size, size);
            }
            cell.addView(image);
            if (selected.contains(item)) {
                View mark = new View(ImageGridActivity.this);
                mark.setBackgroundColor(0x66000000);
                cell.addView(mark);
            }
            return cell;
        }
    }
}
