/*
 * Shows the order's handoff text as up to three stacked lines beside a map-marker icon, inside one
 * padded, full-width row tagged for UI tests. The list decides what is drawn: it fills the lines
 * in order, entries past the third are ignored, and the second line is the only bold one. Every
 * line is drawn in DarkGrey with the body1 style.
 */
package com.mobile.potbelly.compose.checkout.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mobile.potbelly.compose.R
import com.mobile.potbelly.compose.resources.DarkGrey
import com.mobile.potbelly.compose.resources.dimens

@Composable
fun HandoffSection(lines: List<String>) {
    // The row merges its children into one accessibility node, so a screen reader reads all the
    // lines together; the icon gives no description of its own and keeps its drawable colours
    // because its tint is Unspecified.
    Row(
        modifier = Modifier
            .padding(
                start = dimens.space4,
                top = dimens.space6,
                end = dimens.space4
            )
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { }
            .testTag("checkout_handoff_section"),
        verticalAlignment = Alignment.Top
    ) {
        // Row's content lambda is inline, so this return leaves HandoffSection itself; the padded,
        // tagged row is still laid out but stays empty, and lines[0] below is never read from an
        // empty list.
        if (lines.isEmpty()) {
            return
        }

        // Location Icon
        Icon(
            painter = painterResource(id = R.drawable.ic_dialog_map_marker),
            contentDescription = null,
            modifier = Modifier
                .size(27.dp)
                .padding(top = dimens.space0dot5),
            tint = Color.Unspecified
        )

        // This gap keeps the icon and the text column apart by space3.
        Spacer(modifier = Modifier.width(dimens.space3))

        // For example, a list of two entries draws line1, a half-step gap, then line2 in bold; a
        // list of five entries draws only the first three.
        Column {
            Text(
                text = lines[0],
                modifier = Modifier.testTag("checkout_handoff_line1"),
                color = DarkGrey,
                style = MaterialTheme.typography.body1
            )

            // Each extra line brings its own space0dot5 gap, so a single-line list gets no
            // trailing gap under the first line.
            if (lines.size > 1) {
                Spacer(modifier = Modifier.height(dimens.space0dot5))
                Text(
                    text = lines[1],
                    modifier = Modifier.testTag("checkout_handoff_line2"),
                    color = DarkGrey,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1
                )
            }

            // The third line uses the normal weight, like the first line.
            if (lines.size > 2) {
                Spacer(modifier = Modifier.height(dimens.space0dot5))
                Text(
                    text = lines[2],
                    modifier = Modifier.testTag("checkout_handoff_line3"),
                    color = DarkGrey,
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}
