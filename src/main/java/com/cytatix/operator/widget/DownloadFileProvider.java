/*
 * A FileProvider subclass that adds no behavior of its own.
 */
package com.cytatix.operator.widget;

import androidx.core.content.FileProvider;

public class DownloadFileProvider extends FileProvider {
}
