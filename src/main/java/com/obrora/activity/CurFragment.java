/*
 * Declares two constants, folder and files, usable as a two-state marker.
 */
package com.obrora.activity;

public enum CurFragment {
    folder,
    files,
}
