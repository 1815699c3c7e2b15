package zensavan.cch.beanResponse;

/**
 * A plain status reply: status 1 on success, else msg says why.
 */
public class NewPassword {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
