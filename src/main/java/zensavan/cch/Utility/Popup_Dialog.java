package zensavan.cch.Utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A progress popup that the user can't cancel. Screens may create it before they have a base
 * context, so the dialog itself is built when it is first shown.
 */
public class Popup_Dialog {
    private Context mContext;
    private Dialog dialog;

    public Popup_Dialog(Context mContext) {
        this.mContext = mContext;
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(new ProgressBar(mContext));
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
