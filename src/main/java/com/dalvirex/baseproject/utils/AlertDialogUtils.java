/*
 * Static helpers that show platform AlertDialogs and report the user's choice through small
 * listener interfaces. Each method builds and shows the dialog at once, and the listener is called
 * from the button or item click handler.
 */
package com.dalvirex.baseproject.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class AlertDialogUtils {

    /**
     * One button and no way to cancel, so the screen waits for Dialogok.
     */
    public static void showDialog(String title, String msg, String ok, Activity activity, final DialogListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.Dialogok();
                    }
                })
                .show();
    }

    /**
     * Left cancelable (the builder's default), so closing it with back or an outside touch calls
     * neither Dialogok nor Dialogcancel.
     */
    public static void showDialog(String title, String msg, String ok, String cancel, Activity activity, final DialogListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.Dialogok();
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.Dialogcancel();
                    }
                })
                .show();
    }

    /**
     * Each item is a row; a tap closes the dialog and reports the row.
     */
    public static void showListDialog(String title, Activity activity, String[] items, final DialogItemListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the zero-based index into items, so items[which] is the tapped
                        // text.
                        listener.dialogItemClick(which);
                    }
                })
                .show();
    }

    /**
     * The one-button showDialog never calls Dialogcancel, but implementers must still provide it.
     */
    public interface DialogListener {
        void Dialogok();

        void Dialogcancel();
    }

    public interface DialogItemListener {
        void dialogItemClick(int position);
    }
}
