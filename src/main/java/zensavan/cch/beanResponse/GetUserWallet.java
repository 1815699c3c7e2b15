package zensavan.cch.beanResponse;

/**
 * Reply of a call that this part of the app makes no use of; nothing reads its fields.
 */
public class GetUserWallet {
}
