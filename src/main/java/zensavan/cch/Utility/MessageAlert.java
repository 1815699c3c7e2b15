/*
 * Wraps a non-cancelable AlertDialog built from the display_message_popup layout, with one message
 * view and an okay button. The constructor builds the dialog and wires the button. show and hide
 * toggle the dialog, and pressing okay hides it and then calls the current listener, if there is
 * one.
 */
package zensavan.cch.Utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import zensavan.cch.R;

public class MessageAlert {
    public static final int margin = 35;
    private AlertDialog alert;
    private Context context;
    private OnOkayBtnClickListener onOkayBtnClickListener;
    TextView dm_message, dm_okay;


    /**
     * The listener may be null and can be set or replaced later.
     */
    public MessageAlert(Context context, final OnOkayBtnClickListener onOkayBtnClickListener) {
        this.context = context;
        this.onOkayBtnClickListener = onOkayBtnClickListener;
        // Create customize alert dialog for displaying msg
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.display_message_popup, null);
        dm_message = (TextView) view.findViewById(R.id.txt_msg);

        dm_okay = (TextView) view.findViewById(R.id.btn_ok);
        // Add click listener for okay button
        dm_okay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hide();
                // Reads the field at click time, so a listener set after construction is the one
                // that gets called.
                if (MessageAlert.this.onOkayBtnClickListener != null)
                    MessageAlert.this.onOkayBtnClickListener.onClick();
            }
        });

        builder.setView(view);
        alert = builder.create();
        alert.setCancelable(false);
        // A transparent window background lets only the popup layout's own background show.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        if (alert != null) {
            alert.show();
            alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    public void hide() {
        // Dismisses only while showing, so a second call to hide does nothing.
        if (alert.isShowing()) {
            alert.dismiss();
            alert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Sets the text of the message view.
     */
    public void setTitle(String message) {
        dm_message.setText(message);
    }

    public void setOnOkayBtnClickListener(OnOkayBtnClickListener onOkayBtnClickListener) {
        this.onOkayBtnClickListener = onOkayBtnClickListener;
    }

    public interface OnOkayBtnClickListener {
        void onClick();
    }

}
