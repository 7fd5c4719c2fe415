package com.solvaren.ouyi.app;

import android.support.v4.content.FileProvider;

/**
 * 自定义authority使用的FileProvider
 */
public class OuYiFileProvider extends FileProvider {

}
