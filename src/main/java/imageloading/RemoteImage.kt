package imageloading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import com.mobile.potbelly.compose.R

/**
 * An image loaded from [url] (Coil), fitted in [modifier]'s bounds; the menu item placeholder
 * shows while it loads and when it can't be had.
 */
@Composable
fun RemoteImage(url: String, modifier: Modifier = Modifier) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(R.drawable.ic_menuitem_placeholder),
        error = painterResource(R.drawable.ic_menuitem_placeholder),
        contentScale = ContentScale.Fit,
    )
}
