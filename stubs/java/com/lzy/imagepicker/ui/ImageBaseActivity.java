/*
 * Stand-in for lzy ImagePicker 0.6.x (not served; the repo holds part of it under src/main/java):
 * the base of the picker's screens.
 */
package com.lzy.imagepicker.ui;

import androidx.appcompat.app.AppCompatActivity;

public class ImageBaseActivity extends AppCompatActivity {
}
