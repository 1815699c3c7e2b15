package zensavan.cch.cart;

import android.support.v7.app.AppCompatActivity;

/**
 * A screen of the larger app that this part only starts; it is not part of this code base.
 */
public class CartDetails extends AppCompatActivity {
}
