package com.dorsavik.chudachu.foodmemu.comment;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Comment input helpers. The screens build their own input dialog and report to this listener.
 */
public class CommentFun {

    public interface CommentDialogListener {
        /**
         * The dialog is showing; the input box's position on screen (x, y).
         */
        void onShow(int[] inputViewCoordinatesOnScreen);

        void onDismiss();

        void onClickPublish(Dialog dialog, EditText input, TextView btn);
    }
}
