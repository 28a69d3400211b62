/*
 * Abstract base that declares nothing of its own and inherits all behaviour from y1_2.
 */
package app.shoppay.ui;

import androidx.lifecycle.y1_2;

public abstract class ShopPayViewModel extends y1_2 {
}
