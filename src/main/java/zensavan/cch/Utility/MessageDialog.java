package zensavan.cch.Utility;

import android.content.Context;

/**
 * The message dialog that AppUtilits.displayMessage shows: a MessageAlert holding one message.
 */
public class MessageDialog extends MessageAlert {

    public MessageDialog(Context context, String message) {
        super(context, null);
        setTitle(message);
    }

    public void displayMessageShow() {
        show();
    }
}
