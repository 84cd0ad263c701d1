/*
 * Empty FileProvider subclass, a separate provider class for shared files.
 */
package com.cytatix.operator.wxapi;

import androidx.core.content.FileProvider;

public class WxFileProvider extends FileProvider {
}
