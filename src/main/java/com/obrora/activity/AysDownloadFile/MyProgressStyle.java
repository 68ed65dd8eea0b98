/*
 * Selects which layout MyProgressDialog shows: progress bar or spinner.
 */
package com.obrora.activity.AysDownloadFile;

public enum MyProgressStyle {
    STYLE_MYPROGRESS,STYLE_MYSPINNER
}
