package com.mobile.potbelly.compose.resources

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ComposeProbe

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ThemeComponentsTest {
    @Test
    fun smoke() {
        val probe = ComposeProbe.show {
            PotbellyUITheme {
                var n by remember { mutableStateOf(0) }
                Button(onClick = { n++ }) { Text("Clicked $n") }
            }
        }
        assertTrue(probe.texts().toString(), probe.texts().contains("Clicked 0"))
        probe.click("Clicked 0")
        assertEquals(listOf("Clicked 1"), probe.texts())
    }
}
